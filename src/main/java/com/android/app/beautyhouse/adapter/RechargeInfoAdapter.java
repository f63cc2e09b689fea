/*
 * Lists recharge or trading records. Each row shows the date, amount and transaction name from its
 * map, plus a donation line when one is present. getView reuses recycled rows through a tag holder
 * and keeps each newly created holder in allViewHolder.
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

/**
 * 充值信息Adapter
 * 
 */
public class RechargeInfoAdapter extends BaseAdapter{
	private LayoutInflater listInflater;
	private Context context;
	/**
	 * Starts at -1, meaning no row is selected. It changes only through setSelectedPosition.
	 */
	private int selectedPosition = -1;// 选中的位置
	private List<ViewHolder> allViewHolder = new ArrayList<ViewHolder>();
	private List<Map<String, Object>> menulist;
	/**
	 * Shared across calls. It always points to the holder of the row bound most recently.
	 */
	ViewHolder holder = null;
	private int sign;

	public RechargeInfoAdapter(Context c, List<Map<String, Object>> menulist,
			int sign) {
		listInflater = LayoutInflater.from(c);
		this.context = c;
		this.menulist = menulist;
		this.sign = sign;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getCount() {
		return menulist.size();
	}

	public Object getItem(int position) {
		return menulist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View place, ViewGroup parent) {
		if (place == null) {
			holder = new ViewHolder();
			// Only holders created here are added, so the list grows once per inflated row, not
			// once per bind.
			allViewHolder.add(holder);
			place = listInflater.inflate(R.layout.recharge_info_list_items,
					null);
			holder.rechange_keyname_tv = (TextView) place.findViewById(R.id.rechange_keyname_tv);
			holder.rechange_value_tv = (TextView) place.findViewById(R.id.rechange_value_tv);
			holder.rechange_time_tv = (TextView) place.findViewById(R.id.rechange_time_tv);
			holder.donate_tv = (TextView) place.findViewById(R.id.donate_tv);
			holder.donate_ll = (LinearLayout) place.findViewById(R.id.donate_ll);
			place.setTag(holder);
		} else {
			holder = (ViewHolder) place.getTag();
		}
		holder.rechange_time_tv.setText((String)menulist.get(position).get("tradingDate"));
		holder.rechange_value_tv.setText((String)menulist.get(position).get("money"));
		holder.rechange_keyname_tv.setText((String)menulist.get(position).get("keyName"));
		// The donation amount is compared with the text "null", not with a null reference, so the
		// value must be a non-null string. For example, "null" hides the donation row and "20"
		// shows it with 20.
		if(((String)menulist.get(position).get("addMoney")).equals("null")){
			holder.donate_ll.setVisibility(View.GONE);
		}else{
			holder.donate_ll.setVisibility(View.VISIBLE);
			holder.donate_tv.setText((String)menulist.get(position).get("addMoney"));
		}
		
		return place;
	}

    private static class ViewHolder {
        private LinearLayout donate_ll;	// 赠送金额
		public TextView rechange_keyname_tv;	// 交易名称
		public TextView rechange_time_tv;	// 交易时间
		public TextView rechange_value_tv;	// 交易金额
		public TextView donate_tv;	// 赠送金额
    }
}
