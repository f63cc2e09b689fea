/*
 * Fills rows of the activity_aunt_info_item layout from a list of maps, one row per map, showing
 * the "id" and "auntName" values behind fixed prefixes. Rows are reused through the ViewHolder
 * kept in each view's tag, so only the first bind of a row looks up its views.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuntInfoAdapter extends BaseAdapter {
	private LayoutInflater listInflater;
	private List<Map<String, Object>> menulist;
	private Context context;
	private List<ViewHolder> allViewHolder = new ArrayList<ViewHolder>();
	ViewHolder holder = null;
	
	public AuntInfoAdapter(Context context,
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
		if (convertView == null) {
			holder = new ViewHolder();
			allViewHolder.add(holder);
			convertView = listInflater.inflate(R.layout.activity_aunt_info_item, null);
			holder.aunt_id_tv = (TextView) convertView
					.findViewById(R.id.aunt_id_tv);
			holder.aunt_name_tv = (TextView) convertView
					.findViewById(R.id.aunt_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both values are cast to String; a null value prints as "null" after the prefix, for
		// example "ID: null".
		holder.aunt_id_tv.setText("ID: "+(String) menulist.get(position).get("id"));
		
		holder.aunt_name_tv.setText("姓名： "+(String) menulist.get(position).get("auntName"));

		return convertView;
	}

	private static class ViewHolder {
		public TextView aunt_id_tv,aunt_name_tv;
		/**
		 * This image view is declared, but getView never looks it up or sets it.
		 */
		public ImageView aunt_head_imge;
	}
}
