/*
 * Feeds an ad gallery that appears endless. A non-empty list reports Integer.MAX_VALUE items, and
 * every position is mapped back to a real ad by position modulo list size, so scrolling wraps
 * around. Each row shows the ad's name.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.model.HomeAddVo;

import java.util.ArrayList;

/**
 * 首页广告画廊；位置取模循环显示
 */
public class ADAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<HomeAddVo> list;

	public ADAdapter(Context context, ArrayList<HomeAddVo> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// An empty list reports 0 items, so getItem and getView are never asked for a position and
		// the modulo never divides by zero.
		return list.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// For example, with 3 ads position 7 gives 7 % 3 = 1, the second ad.
		return list.get(position % list.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.homepage_ad_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.gallery_text)).setText(list.get(position % list.size()).getName());
		return convertView;
	}
}
