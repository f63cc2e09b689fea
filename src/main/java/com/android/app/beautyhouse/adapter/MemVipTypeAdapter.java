/*
 * Lists membership top-up plans, one row per map, each showing the plan name, the amount charged
 * and the amount given. Every row's button opens PaymentOrRechargeActivity for that plan. It
 * passes paymentOrRechargeType 2 together with the plan's configName, chargeMoney and giveMoney as
 * strings. Row views are built once and reused through a holder kept in the view's tag.
 */
package com.android.app.beautyhouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.gs.PaymentOrRechargeActivity;

import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class MemVipTypeAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> menulist;
	private LayoutInflater listInflater;

	public MemVipTypeAdapter(Context context,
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = listInflater.inflate(
					R.layout.member_vip_list_item, null);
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

		// configName is cast straight to String and concatenated, so this entry has to be a
		// non-null String; the amounts go through String.valueOf and accept any type.
		String configName=(String)menulist.get(position).get("configName");
		holder.member_type_tv.setText(configName.concat(":"));
		String chargeMoney = String.valueOf(menulist.get(position).get("chargeMoney"));
		String giveMoney = String.valueOf(menulist.get(position).get("giveMoney"));
		// For chargeMoney 100 and giveMoney 20 the detail reads "充100(赠送20)".
		holder.member_detail_type_tv.setText("充"+chargeMoney+"(赠送"+giveMoney+")");
		// The listener is rebound on every call because rows are recycled; otherwise the button
		// would start payment for whichever position first created this view.
		holder.dredge_golden_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, PaymentOrRechargeActivity.class);
				intent.putExtra("paymentOrRechargeType", 2);
				// Values are read again from the list at click time, so they reflect the map at
				// that moment rather than when the row was drawn.
				String configName=menulist.get(position).get("configName").toString();
				String chargeMoney=menulist.get(position).get("chargeMoney").toString();
				String giveMoney=menulist.get(position).get("giveMoney").toString();
				intent.putExtra("configName", configName);
				intent.putExtra("chargeMoney", chargeMoney);
				intent.putExtra("giveMoney", giveMoney);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		public TextView member_type_tv;
		public TextView member_detail_type_tv;
		public Button dredge_golden_btn;
	}

}
