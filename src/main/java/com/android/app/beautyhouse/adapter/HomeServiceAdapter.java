/*
 * Fills the home page service grid, one cell per ServiceItemVo, showing its name in ItemText. A
 * recycled cell is reused when given and homepage_grid_item is inflated otherwise; the item id is
 * the position.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.model.ServiceItemVo;

import java.util.ArrayList;

/**
 * 首页服务网格：图标和名称
 */
public class HomeServiceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ServiceItemVo> list;

	public HomeServiceAdapter(Context context, ArrayList<ServiceItemVo> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The name is set on every bind, so a recycled cell never keeps the previous service's
		// text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.homepage_grid_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.ItemText)).setText(list.get(position).getName());
		return convertView;
	}
}
