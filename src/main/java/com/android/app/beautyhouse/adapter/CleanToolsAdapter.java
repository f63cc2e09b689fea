/*
 * Shows cleaning tool names from each map's "ItemText" next to a radio button and checks only the
 * row at the selected position. setSelectedPosition only stores the index. The list changes only
 * once the caller triggers a redraw, for example with notifyDataSetChanged.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.List;
import java.util.Map;

public class CleanToolsAdapter extends BaseAdapter {
	private LayoutInflater listInflater;
	private List<Map<String, Object>> menulist;
	private Context context;
	/**
	 * -1 means nothing is selected, so every radio button starts unchecked and disabled.
	 */
	private int selectedPosition = -1;
	ViewHolder holder = null;
	
	public CleanToolsAdapter(Context context,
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
			convertView = listInflater.inflate(R.layout.gs_cleaning_tools_item, null);
			holder.ItemText = (TextView) convertView
					.findViewById(R.id.ItemText);
			holder.check_RadBtn = (RadioButton) convertView
					.findViewById(R.id.check_RadBtn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.ItemText.setText((String) menulist.get(position).get("ItemText"));
		// Example: with selectedPosition 1, row 1's button is enabled and checked, and every other
		// row's button is disabled and unchecked. Both states are reset on each bind because rows
		// are recycled.
		if(selectedPosition == position){
			holder.check_RadBtn.setEnabled(true);
			holder.check_RadBtn.setChecked(true);
		}else{
			holder.check_RadBtn.setEnabled(false);
			holder.check_RadBtn.setChecked(false);
		}
		return convertView;
	}

	private static class ViewHolder {
		public TextView ItemText;
		public RadioButton check_RadBtn;
	}
}
