/*
 * Lists places found in a city, showing each LocationVo's name and address. Tapping a row stores
 * its position under "position" in the "info" preferences and broadcasts "clicking". The stored
 * value is an index into this adapter's list, so it only makes sense when read against that same
 * list.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.model.LocationVo;

import java.util.ArrayList;

/**
 * 城市内搜索到的地点：名称和地址；点一行即选中该地点
 */
public class NearAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<LocationVo> list;

	public NearAdapter(Context context, ArrayList<LocationVo> list) {
		this.context = context;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.address_item, parent, false);
		}
		// 点中的地点：位置写入 info 的 position，由 AddAddressActivity 收到 clicking 后取用
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// commit writes the value synchronously before the broadcast is sent, so the
				// position is already stored when the broadcast is handled.
				context.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putInt("position", position).commit();
				context.sendBroadcast(new Intent("clicking"));
			}
		});
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getName());
		((TextView) convertView.findViewById(R.id.address)).setText(list.get(position).getAddress());
		return convertView;
	}
}
