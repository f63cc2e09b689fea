/*
 * Shows the user's coupons as a read-only list, each row giving the amount and the expiry date.
 * Amounts are formatted the same way as in CouponsAdapter, but getView sets no selection marker on
 * any row.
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
 * @ClassName: MyCouponsAdapter
 * @Description:我的优惠券
 * 
 */
public class MyCouponsAdapter extends BaseAdapter {
	LayoutInflater mInfater;
	private List<Ticket> ticketlist;
	private Context context;
	private int mSelect=-1;  //初始为-1

	public MyCouponsAdapter(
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholerHolder;
		if (convertView == null) {
			convertView = mInfater.inflate(R.layout.myquan, null);
			viewholerHolder = new ViewHolder();
			viewholerHolder.money = (TextView) convertView
					.findViewById(R.id.money);
			viewholerHolder.time = (TextView) convertView
					.findViewById(R.id.quantime);
			convertView.setTag(viewholerHolder);
		} else {
			viewholerHolder = (ViewHolder) convertView.getTag();
		}
		// 整数金额不显示小数部分
		int mon=Integer.parseInt(new DecimalFormat("0").format(ticketlist.get(position).getMoney()));
		// Example: 35.0 rounds to mon 35, which matches, so "35" is shown; 35.5 rounds with
		// DecimalFormat's default half-even mode to 36, which differs, so "35.5" is shown.
		if(ticketlist.get(position).getMoney()!=mon){
		viewholerHolder.money.setText(ticketlist.get(position).getMoney().toString());
		}else{
		viewholerHolder.money.setText(mon+"");
		}
		// The expiry text is the prefix "有效期至 " followed by the close time's own toString form.
		viewholerHolder.time.setText("有效期至 "
				+ ticketlist.get(position).getClose_datetime().toString());
		return convertView;
	}
	private static class ViewHolder {
		TextView money, time;
		ImageView ticketimage;
	}
}
