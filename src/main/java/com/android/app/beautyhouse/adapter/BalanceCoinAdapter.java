/*
 * Shows a list of exchange records in rows of the recharge_info_list_items layout, with each map
 * giving a "keyName", a "money" amount and a "tradingDate". That row layout also holds a donation
 * section and a number label. On every bind this adapter hides the donation part and sets the
 * label to a fixed exchange-count caption. Rows are recycled through a ViewHolder stored in each
 * view's tag.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BalanceCoinAdapter extends BaseAdapter {
	private LayoutInflater listInflater;
	private List<Map<String, Object>> menulist;
	private Context context;
	private List<ViewHolder> allViewHolder = new ArrayList<ViewHolder>();
	/**
	 * Stored by setSelectedPosition, but getView never reads it.
	 */
	private int selectedPosition = -1;
	ViewHolder holder = null;
	
	public BalanceCoinAdapter(Context context,
			List<Map<String, Object>> menulist) {

		this.listInflater = LayoutInflater.from(context);
		this.context = context;
		this.menulist = menulist;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return menulist.size();
	}

	@Override
	public Object getItem(int position) {
		return menulist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			allViewHolder.add(holder);
			convertView = listInflater.inflate(R.layout.recharge_info_list_items, null);
			holder.rechange_keyname_tv = (TextView) convertView
					.findViewById(R.id.rechange_keyname_tv);
			holder.rechange_value_tv = (TextView) convertView
					.findViewById(R.id.rechange_value_tv);
			holder.rechange_time_tv = (TextView) convertView
					.findViewById(R.id.rechange_time_tv);
			holder.rechange_number_tv = (TextView) convertView
					.findViewById(R.id.rechange_number_tv);
			holder.donate_tv = (TextView) convertView
					.findViewById(R.id.donate_tv);
			holder.donate_ll=(LinearLayout) convertView.findViewById(R.id.donate_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The donation block is hidden and the caption fixed on every bind, so a row never shows
		// donation content, whichever view it was recycled from.
		holder.donate_ll.setVisibility(View.GONE);
		holder.rechange_number_tv.setText("兑换金币数");
		// The three values are cast to String, so each map must hold String values or null under
		// these keys; a "money" value stored as a number would make the cast throw.
		holder.rechange_keyname_tv.setText((String) menulist.get(position).get("keyName"));
		holder.rechange_value_tv.setText((String) menulist.get(position).get("money"));
		holder.rechange_time_tv.setText((String) menulist.get(position).get("tradingDate"));
		return convertView;
	}

	private static class ViewHolder {
		public TextView rechange_keyname_tv,rechange_value_tv,rechange_time_tv,rechange_number_tv,donate_tv;
		private LinearLayout donate_ll;
	}
}
