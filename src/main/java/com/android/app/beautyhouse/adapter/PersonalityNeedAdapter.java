/*
 * Lists need texts taken from each map's "text" value. Tapping a row appends that text and a comma
 * to the content_et field of the hosting activity. The context passed in must therefore be an
 * Activity whose layout contains content_et.
 */
package com.android.app.beautyhouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.List;
import java.util.Map;

/**
 * 服务器给的个性需求；点一条就把它加到需求输入框
 */
public class PersonalityNeedAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Map<String, Object>> list;

	public PersonalityNeedAdapter(Context context, List<Map<String, Object>> list) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.personal_need_list_item, parent, false);
		}
		// String.valueOf turns a missing "text" entry into "null", which is then shown and
		// appended as-is.
		final String text = String.valueOf(list.get(position).get("text"));
		TextView tv = (TextView) convertView.findViewById(R.id.personal_need_tv);
		tv.setText(text);
		// The listener is set on every bind, so a recycled row appends its current text rather
		// than an older one.
		tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText content = (EditText) ((Activity) context).findViewById(R.id.content_et);
				// Every tap appends with a trailing comma; tapping A and then B leaves "A,B," in
				// the field.
				content.append(text + ",");
			}
		});
		return convertView;
	}
}
