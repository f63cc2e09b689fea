/*
 * Shows coupons with their amount, expiry date and a single-choice marker. The selected index
 * lives in mSelect, and callers move it through changeSelected. That call triggers a redraw, so
 * getView paints the hover image on the chosen row and the plain one on the others.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.bravobex.ticket.bean.value.Ticket;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 
 * @ClassName: CouponsAdapter
 * @Description: 优惠券
 * 
 */
public class CouponsAdapter extends BaseAdapter {
	LayoutInflater mInfater;
	private List<Ticket> ticketlist;
	private Context context;
	/**
	 * Position of the highlighted row; -1 matches no position, so nothing is marked until
	 * changeSelected is called.
	 */
	private int mSelect=-1;  //初始为-1

	public CouponsAdapter(
			Context context, List<Ticket> ticketlist) {
		this.ticketlist = ticketlist;
		this.context = context;
		mInfater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ticketlist.size();
	}

	@Override
	public Object getItem(int position) {
		return ticketlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Redraws only when the selection actually moves, so choosing the row that is already selected
	 * causes no refresh.
	 */
	public void changeSelected(int positon) { // 刷新方法
		if (positon != mSelect) {
			mSelect = positon;
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholerHolder;
		if (convertView == null) {
			convertView = mInfater.inflate(R.layout.quan, null);
			viewholerHolder = new ViewHolder();
			viewholerHolder.money = (TextView) convertView
					.findViewById(R.id.money);
			viewholerHolder.time = (TextView) convertView
					.findViewById(R.id.quantime);
			viewholerHolder.ticketimage = (ImageView) convertView
					.findViewById(R.id.ticketimage);
			convertView.setTag(viewholerHolder);
		} else {
			viewholerHolder = (ViewHolder) convertView.getTag();
		}
		// 整数金额不显示小数部分
		int mon=Integer.parseInt(new DecimalFormat("0").format(ticketlist.get(position).getMoney()));
		// mon is the amount rounded to a whole number by DecimalFormat: for 20.0 it equals the
		// amount and "20" is shown; for 20.3 it is 20, which differs, so the full "20.3" is shown.
		if(ticketlist.get(position).getMoney()!=mon){
		viewholerHolder.money.setText(ticketlist.get(position).getMoney().toString());
		}else{
		viewholerHolder.money.setText(mon+"");
		}
		viewholerHolder.time.setText("有效期至 "
				+ ticketlist.get(position).getClose_datetime().toString());
		// Both branches set the background, so a recycled row never keeps the marker from the
		// position it showed before.
		if (mSelect == position) {	//判断选定的单选框，若为当前位置则显示选中图片
			viewholerHolder.ticketimage
			.setBackgroundResource(R.drawable.select_hover);
		} else {
			viewholerHolder.ticketimage
			.setBackgroundResource(R.drawable.select);
		}
		
		return convertView;
	}

	private static class ViewHolder {
		TextView money, time;
		ImageView ticketimage;
	}
}
