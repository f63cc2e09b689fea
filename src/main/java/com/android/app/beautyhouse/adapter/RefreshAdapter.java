/*
 * Shows categories of services in a list, one row per MenuItemVo. getView reuses or inflates a
 * service_menuitem row, sets the category title, then rebuilds that row's item container with one
 * service_item text view per GridViewItemVo. Tapping an item opens ServiceDetail with that item in
 * the intent. The adapter keeps the caller's list itself, not a copy, so changes made to it show
 * once the view refreshes.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.gs.ServiceDetail;
import com.android.app.beautyhouse.model.GridViewItemVo;
import com.android.app.beautyhouse.model.MenuItemVo;

import java.util.ArrayList;

/**
 * 全部服务：每个分类一行，列出其服务项，点服务项进入下单
 */
public class RefreshAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<MenuItemVo> list;

	public RefreshAdapter(Context context, ArrayList<MenuItemVo> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// One row per category. getItemId returns the position, so ids shift when categories are
		// inserted or removed.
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.service_menuitem, parent, false);
		}
		MenuItemVo menu = list.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(menu.getName());
		LinearLayout items = (LinearLayout) convertView.findViewById(R.id.items_layout);
		// A recycled row still holds the previous category's item views, and clearing them first
		// keeps items from piling up as the user scrolls.
		items.removeAllViews();
		// The category's items must not be null. parserAllServiceXML always sets a list, which is
		// empty when the JSON has no mountedItems.
		for (final GridViewItemVo item : menu.getItems()) {
			TextView tv = (TextView) inflater.inflate(R.layout.service_item, items, false);
			tv.setText(item.getName());
			tv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, ServiceDetail.class);
					// GridViewItemVo is Serializable, so the whole item travels under the key
					// "GridViewItemVo".
					intent.putExtra("GridViewItemVo", item);
					context.startActivity(intent);
				}
			});
			items.addView(tv);
		}
		return convertView;
	}
}
