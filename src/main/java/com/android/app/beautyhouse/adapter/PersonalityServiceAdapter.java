/*
 * Shows one checkbox per additional service and tracks which service ids the user has ticked. Each
 * row's map supplies a numeric "id", an "isSelected" string and the label "text". The id is stored
 * as the checkbox's view id, so the change listener can recover it. Ticking adds that id to a
 * shared list and unticking removes it; callers read the list through
 * getCheckedAdditionalServiceIdList.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个性化服务界面listview adapter
 * 
 *
 */

public class PersonalityServiceAdapter extends BaseAdapter {
	
	private LayoutInflater listInflater;
	private Context context;
	private List<Map<String, Object>> menulist;
	/**
	 * Collects ids from user toggles only. The list starts empty, and changes made while binding a
	 * row do not reach it.
	 */
	private List<Integer> checkedAdditionalServiceIdList = new ArrayList<Integer>();
	
	public PersonalityServiceAdapter(Context c, List<Map<String, Object>> menulist) {
		listInflater = LayoutInflater.from(c);
		this.context = c;
		this.menulist = menulist;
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
	public View getView(final int position, View place, ViewGroup parent) {
		ViewHolder holder;
		if (place == null) {
			holder = new ViewHolder();
			place = listInflater.inflate(R.layout.personal_service_list_item, null);
			holder.personal_service_checkBox = (CheckBox) place.findViewById(R.id.personal_service_checkBox);
			holder.personal_service_tv = (TextView) place.findViewById(R.id.personal_service_tv);
			place.setTag(holder);
		} else {
			holder = (ViewHolder) place.getTag();
		}
		// Each row map must hold a non-null "isSelected" and an "id" that parses as an int.
		// Otherwise binding throws.
		Map<String, Object> additionalServiceMap = menulist.get(position);
		String id = (String) additionalServiceMap.get("id");
		String isSelected = (String) additionalServiceMap.get("isSelected");
		String text = (String) additionalServiceMap.get("text");
		
		// Detaching the listener first stops the setChecked below from firing the listener left
		// over from the recycled row. That listener would otherwise add or remove ids for a row
		// the user never touched.
		holder.personal_service_checkBox.setOnCheckedChangeListener(null);
		if(isSelected.equals("true")){
			holder.personal_service_checkBox.setChecked(true);
		}else{
			holder.personal_service_checkBox.setChecked(false);
		}
		
		// The id is read back in onCheckedChanged through buttonView.getId(). Service id 7, for
		// example, makes this checkbox's view id 7.
		holder.personal_service_checkBox.setId(Integer.parseInt(id));		// 把附加服务对应的id给附到checkbox上
		holder.personal_service_checkBox.setText(text);
		
		holder.personal_service_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Integer checkBoxId = buttonView.getId();
				List<Integer> additionalServiceIdList = checkedAdditionalServiceIdList;
				
				// The contains check stops an id from being added twice when the same box is
				// ticked again.
				if(isChecked && !additionalServiceIdList.contains(checkBoxId)){
					additionalServiceIdList.add(checkBoxId);
				} else if (!isChecked) {
					// checkBoxId is an Integer, so remove(Object) is chosen and the id is removed
					// by value, not used as a list index.
					additionalServiceIdList.remove(checkBoxId);
				}
			}
		}) ;
		return place;
	}
	
	/**
	 * Returns the live list rather than a snapshot, so later toggles show up in what the caller
	 * already holds.
	 */
	public List<Integer> getCheckedAdditionalServiceIdList() {
		return checkedAdditionalServiceIdList;
	}

	public static class ViewHolder {
		public CheckBox personal_service_checkBox;
		public TextView personal_service_tv;
		
		public CheckBox getPersonal_service_checkBox() {
			return personal_service_checkBox;
		}
		public void setPersonal_service_checkBox(CheckBox personal_service_checkBox) {
			this.personal_service_checkBox = personal_service_checkBox;
		}
		public TextView getPersonal_service_tv() {
			return personal_service_tv;
		}
		public void setPersonal_service_tv(TextView personal_service_tv) {
			this.personal_service_tv = personal_service_tv;
		}
	}

}
