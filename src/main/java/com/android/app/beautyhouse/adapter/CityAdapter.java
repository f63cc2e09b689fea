/*
 * Lists cities by their "regionalName" and marks the one equal to the address string passed to the
 * constructor. When the matching row is bound, its check icon is shown. That row's "id" is also
 * broadcast with the action "ACTION_CITY_REMIND" under the extra "cityId", so another component
 * can learn the chosen city's id. Rows are recycled through a ViewHolder in each view's tag.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityAdapter extends BaseAdapter {
	private LayoutInflater listInflater;
	private List<Map<String, Object>> menulist;
	private Context context;
	private List<ViewHolder> allViewHolder = new ArrayList<ViewHolder>();
	private int selectedPosition = -1;
	/**
	 * The city name to mark. It is compared with each row's "regionalName" using equals, so case
	 * and spacing must match exactly.
	 */
	private String AddrStr;
	ViewHolder holder = null;
	
	public CityAdapter(Context context,
			List<Map<String, Object>> menulist,String AddrStr) {

		this.listInflater = LayoutInflater.from(context);
		this.context = context;
		this.menulist = menulist;
		this.AddrStr=AddrStr;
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
			convertView = listInflater.inflate(R.layout.owner_city_list, null);
			holder.city_tv = (TextView) convertView
					.findViewById(R.id.city_tv);
			holder.check_city_imgView = (ImageView) convertView
					.findViewById(R.id.check_city_imgView);
			holder.city_check_ll = (LinearLayout) convertView
					.findViewById(R.id.city_check_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.city_tv.setText((String) menulist.get(position).get("regionalName"));
        // When AddrStr is null neither branch runs, and the check icon keeps its earlier
        // visibility.
        if (AddrStr != null) {
        	if(AddrStr.equals((String) menulist.get(position).get("regionalName"))){
        		holder.check_city_imgView.setVisibility(View.VISIBLE);
        		String cityId = (String) menulist.get(position).get("id");
        		// The broadcast goes out on every bind of the matching row, for example again
        		// whenever the row scrolls back into view, so receivers may get the same id
        		// several times.
        		SendCmdNumRemind(cityId);//广播当前选中城市的ID
            }else{
            	holder.check_city_imgView.setVisibility(View.GONE);
            }
        }
        
		return convertView;
	}

	/*
	 * 广播选中城市的ID
	 */
	private void SendCmdNumRemind(String  cityId){
		// Sent as an implicit broadcast through the adapter's context, with only the action and
		// the city id extra.
		Intent intent = new Intent("ACTION_CITY_REMIND");
		intent.putExtra("cityId", cityId);
		context.sendBroadcast(intent);
	}
	private static class ViewHolder {
		public TextView city_tv;
		public ImageView check_city_imgView;
		public LinearLayout city_check_ll;
	}
}
