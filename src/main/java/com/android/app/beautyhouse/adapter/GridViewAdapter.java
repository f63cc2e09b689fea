/*
 * Fills a grid with order status tabs, one cell per OrderVo, showing its name. A recycled cell is
 * reused when given and order_tab is inflated otherwise; the item id is the position.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.model.OrderVo;

import java.util.ArrayList;

/**
 * 订单状态标签，每个状态一格
 */
public class GridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<OrderVo> list;

	public GridViewAdapter(Context context, ArrayList<OrderVo> list) {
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
		// The name is set on every bind, so a reused cell always shows the tab at its current
		// position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_tab, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(list.get(position).getName());
		return convertView;
	}
}
