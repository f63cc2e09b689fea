/*
 * Binds a list of maps to rows of the list_item_area layout, showing each map's "regionalName"
 * value as the row text. getView inflates a row only when no recycled view is passed in. It keeps
 * the row's text view in a ViewHolder stored as the view's tag and rebinds the text on every call.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AreaAdapter extends BaseAdapter {
	private LayoutInflater listInflater;
	private List<Map<String, Object>> menulist;
	private Context context;
	private List<ViewHolder> allViewHolder = new ArrayList<ViewHolder>();
	/**
	 * Set by setSelectedPosition, where -1 means no selection; getView never reads it.
	 */
	private int selectedPosition = -1;
	ViewHolder holder = null;
	String area;
	public AreaAdapter(Context context, List<Map<String, Object>> menulist) {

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
			// Each newly inflated row's holder is also added to this list, so the list grows by
			// one per inflation.
			allViewHolder.add(holder);
			convertView = listInflater.inflate(R.layout.list_item_area, null);
			holder.area_name_tv = (TextView) convertView.findViewById(R.id.area_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The value is cast to String, so each map's "regionalName" must be a String or null.
		String areaName = (String) menulist.get(position).get("regionalName");
		holder.area_name_tv.setText(areaName);
		return convertView;
	}

	private static class ViewHolder {
		public TextView area_name_tv;
	}
}
