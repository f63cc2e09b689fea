/*
 * Shows a plain list of region names, one per row, taken from each map's "regionalName". getView
 * reuses recycled rows through a tag holder, and each newly inflated row's holder is also kept in
 * allViewHolder.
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

public class SearchPLotAdapter extends BaseAdapter {
	private LayoutInflater listInflater;
	private Context context;
	/**
	 * -1 means no row is selected. setSelectedPosition is the only thing that changes it.
	 */
	private int selectedPosition = -1;// 选中的位置
	private List<ViewHolder> allViewHolder = new ArrayList<ViewHolder>();
	private List<Map<String, Object>> menulist;
	/**
	 * Holds the holder of whichever row getView bound last.
	 */
	ViewHolder holder = null;
	String area;

	public SearchPLotAdapter(Context c, List<Map<String, Object>> menulist) {
		listInflater = LayoutInflater.from(c);
		this.context = c;
		this.menulist = menulist;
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
			allViewHolder.add(holder);
			place = listInflater.inflate(R.layout.list_item_area, null);
			holder.area_name_tv = (TextView) place
					.findViewById(R.id.area_name_tv);
			place.setTag(holder);
		} else {
			holder = (ViewHolder) place.getTag();
		}

		// This local variable hides the field of the same name, so the field is never set here.
		String area = (String) menulist.get(position).get("regionalName");
		holder.area_name_tv.setText(area);
		return place;
	}

	private static class ViewHolder {
		public TextView area_name_tv;
	}
}
