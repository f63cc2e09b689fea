/*
 * Lists saved addresses, showing each one's name and detail, and lets the user delete one. The
 * type passed to the constructor picks the mode. Type 1 shows a delete icon on every row; any
 * other value hides it and shows a check icon only on the row chosen through changeSelected. Each
 * bind tags both icons with the row's AddressData and routes their clicks to this adapter's
 * onClick. For the delete icon, onClick asks for confirmation and then sends a DELETE request
 * whose result goes to the activity's deleteAddressHandler.
 */
package com.android.app.beautyhouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.model.AddressData;
import com.android.app.beautyhouse.widget.CustomAlertDialog;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
/**地址信息的适配器*/
public class AutoAdapter extends BaseAdapter implements View.OnClickListener{
	private LayoutInflater mInflater;
	private ArrayList<AddressData> mList;
	private BaseActivity mContext;
	int mType = -1;
	int mSelect = -1;
	/**
	 * The preferences file "info", read at delete time for the stored user_id and token; both
	 * default to an empty string.
	 */
	SharedPreferences sp ;
	
	public AutoAdapter( ArrayList<AddressData> list,BaseActivity context,int type){
		this.mType = type;
		this.mList = list;
		this.mContext =context;
		this.mInflater = LayoutInflater.from(mContext);
		sp = mContext.getSharedPreferences("info", Context.MODE_PRIVATE);
	}
	public void changeSelected(int positon) { // 刷新方法
		// Redraws only when the selection actually moves, so repeated taps on the same row cause
		// no redraw.
		if (positon != mSelect) {
			mSelect = positon;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		AddressData vo = mList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.near_item, null);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.address = (TextView)convertView.findViewById(R.id.address);
			holder.check = (ImageView)convertView.findViewById(R.id.checks);
			holder.delete = (ImageView)convertView.findViewById(R.id.delete);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(vo.getName());
		holder.address.setText(vo.getDetail());
		// In mode 1 the check icon's visibility is not set here, so it keeps whatever the layout
		// or an earlier bind gave it.
		if (mType == 1) {   //切换到修改地址
			holder.delete.setVisibility(View.VISIBLE);
		}else {
			holder.delete.setVisibility(View.GONE);
			// Example: after changeSelected(2), only the row at position 2 shows the check icon.
			if (mSelect == position) {
				holder.check.setVisibility(View.VISIBLE);
			}else {
				holder.check.setVisibility(View.GONE);
			}
		}
		setListener(holder, vo);
		return convertView;
	}
	private void setListener(ViewHolder holder,AddressData vo){
		// Tags are reset on every bind so that a recycled row's icons refer to the address now
		// shown, not the one the row was first built for.
		holder.check.setTag(vo);
		holder.check.setOnClickListener(this);
		holder.delete.setTag(vo);
		holder.delete.setOnClickListener(this);
	}

	private static class ViewHolder{
		TextView name,address;
		ImageView check,delete;
	}

	@Override
	public void onClick(View v) {
		// The tag set in setListener gives the address that the clicked icon belongs to; only the
		// delete icon's id has a branch.
		final AddressData data = (AddressData) v.getTag();
		switch (v.getId()) {
		case R.id.delete:  //删除地址
			final CustomAlertDialog mCustomDialog = new CustomAlertDialog(mContext, R.style.DialogTVAnimWindowAnim);
			mCustomDialog.setMessage("您确认要删除该地点么？");
			mCustomDialog.setLeftButton("确认",new CustomAlertDialog.CustomDialogInterface(){
				@Override
				public void onClick(View v) {
					mCustomDialog.dismiss();
					String user_id = sp.getString("user_id", "");
					String token = sp.getString("token", "");
					Params p = new Params();
					// The query carries the user id, the token and the address id. The request
					// runs with the busy indicator and exception tips turned on, and the response
					// is delivered to the activity's deleteAddressHandler.
					p.setUrl("https://www.homeservice.example/api/address.do?user_id="+user_id+"&token="+token+"&address_id="+data.getId());
					p.setRequestType("DELETE");
					p.setContext(mContext);
					p.setHandler(mContext.deleteAddressHandler);
					p.setShowBusy(true);
					p.setShowExceptionTip(true);
					new CommonHTTPCommunication(p).startCommonHttpConnect();
				}
			});
			mCustomDialog.setRightButton("取消", new CustomAlertDialog.CustomDialogInterface() {
				
				@Override
				public void onClick(View v) {
					mCustomDialog.dismiss();
				}
			});
			break;

		default:
			break;
		}
	}

}
