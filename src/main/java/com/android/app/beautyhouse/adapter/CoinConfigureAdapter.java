/*
 * Feeds a list of configuration maps into a list view, one row per map, with each entry's name,
 * coin amount and cash amount on a single line. Rows are inflated once and their child views
 * cached in a holder kept as the view's tag, so recycled rows skip the lookups.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.List;
import java.util.Map;

public class CoinConfigureAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Each map is read by the keys configName, giveCoin and cash; getCount and every row come from
	 * this list as it stands when the view asks.
	 */
	private List<Map<String, Object>> menulist;
	private LayoutInflater listInflater;

	public CoinConfigureAdapter(Context context,
			List<Map<String, Object>> menulist) {
		this.listInflater = LayoutInflater.from(context);
		this.context = context;
		this.menulist = menulist;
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
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = listInflater.inflate(
					R.layout.coin_configure_list_item, null);
			holder.member_type_tv = (TextView) convertView
					.findViewById(R.id.member_type_tv);
			holder.member_detail_type_tv = (TextView) convertView
					.findViewById(R.id.member_detail_type_tv);
			holder.dredge_golden_btn = (Button) convertView
					.findViewById(R.id.dredge_golden_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// String.valueOf turns a missing key into the text "null" instead of throwing; for example
		// configName VIP, giveCoin 100 and cash 10 render as "VIP : 100 兑换  10".
		String giveCoin = String.valueOf(menulist.get(position).get("giveCoin"));
		String cash = String.valueOf(menulist.get(position).get("cash"));
		String configName=String.valueOf(menulist.get(position).get("configName"));
		holder.member_detail_type_tv.setText(configName+" : "+giveCoin+" 兑换  "+cash);
		return convertView;
	}

	private static class ViewHolder {
		public TextView member_type_tv;
		public TextView member_detail_type_tv;
		public Button dredge_golden_btn;
	}

}
