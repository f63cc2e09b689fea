/*
 * Binds transit route steps to list rows, showing the "traintext" value of each map. A recycled
 * convertView is reused when one is given, otherwise R.layout.train is inflated; the item id is
 * the position.
 */
package com.android.app.beautyhouse.activity.gs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.List;
import java.util.Map;

/**
 * 公交路线的每一步（键 traintext）
 */
public class TrainAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Map<String, String>> list;

	public TrainAdapter(Context context, List<Map<String, String>> list) {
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
		// The text is set on every bind below, so a reused row never keeps another step's text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.train, parent, false);
		}
		((TextView) convertView.findViewById(R.id.traintext)).setText(list.get(position).get("traintext"));
		return convertView;
	}
}
