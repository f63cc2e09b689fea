/*
 * Binds saved service addresses to list rows, showing each AddressData's name and detail. A
 * recycled row is reused when given and address_item is inflated otherwise; the item id is the
 * position.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.model.AddressData;

import java.util.ArrayList;

/**
 * 保存的服务地址：名称和详细地址
 */
public class AddressItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<AddressData> list;

	public AddressItemAdapter(Context context, ArrayList<AddressData> list) {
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
		// Inflate only when no recycled row is given. Both texts are set on every bind, so a
		// reused row never keeps an earlier address.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.address_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getName());
		((TextView) convertView.findViewById(R.id.address)).setText(list.get(position).getDetail());
		return convertView;
	}
}
