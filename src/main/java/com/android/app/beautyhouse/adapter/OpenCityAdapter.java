/*
 * Lists the open cities, one row per OpenCityVo with its name. A check mark is shown only on the
 * city flagged as current. Rows are recycled and the item id is the position.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.model.OpenCityVo;

import java.util.ArrayList;

/**
 * 已开通城市，当前城市打勾
 */
public class OpenCityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<OpenCityVo> list;

	public OpenCityAdapter(Context context, ArrayList<OpenCityVo> list) {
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.city_item, parent, false);
		}
		OpenCityVo vo = list.get(position);
		((TextView) convertView.findViewById(R.id.city)).setText(vo.getName());
		// The check is set to GONE explicitly for non-current cities, so a recycled row that
		// showed a check does not carry it over.
		convertView.findViewById(R.id.check).setVisibility(vo.isCurrent() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
