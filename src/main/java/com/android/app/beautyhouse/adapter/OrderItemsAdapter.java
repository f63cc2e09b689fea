/*
 * Binds a list of orders to rows that show the service name, time, address and state, and picks
 * which action button to show from the order's numeric code. The adapter itself is the click
 * listener for the action buttons. setListener stores the order in the button's tag, and onClick
 * reads it back and branches on the button's ID. Cancelling goes through a confirmation dialog and
 * paying acts at once; both end in SendMessageSuccess, which sends the order ID and a message code
 * with the broadcast action ACTION_MSGCODE_ORDERID. The complaint button opens
 * DrawerStatusWaitActivity instead.
 */
package com.android.app.beautyhouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.activity.order.DrawerStatusWaitActivity;
import com.android.app.beautyhouse.model.AddressData;
import com.android.app.beautyhouse.model.OrderDetailVo;
import com.android.app.beautyhouse.model.ServersVo;
import com.android.app.beautyhouse.widget.CustomAlertDialog;

import java.util.ArrayList;

@SuppressLint({ "InflateParams", "ShowToast" })
public class OrderItemsAdapter extends BaseAdapter implements View.OnClickListener{

	private ArrayList<OrderDetailVo> mList;
	private BaseActivity mContext;
	private LayoutInflater mInflater;

	public OrderItemsAdapter(BaseActivity contex,
			ArrayList<OrderDetailVo> list) {
		mContext = contex;
		mList = list;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderDetailVo orderDetailVo = mList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.order_list_item, null);
			holder = new ViewHolder();
			holder.service_name_tv_present = (TextView) convertView
					.findViewById(R.id.service_name_tv_present);
			holder.service_time_tv_present = (TextView) convertView
					.findViewById(R.id.service_time_tv_present);
			holder.service_address_tv_present = (TextView) convertView
					.findViewById(R.id.service_address_tv_present);
			holder.key_name_tv = (TextView) convertView
					.findViewById(R.id.key_name_tv);
			holder.complaint_btn = (Button) convertView
					.findViewById(R.id.complaint_btn);
			holder.cancel_order_btn = (Button) convertView
					.findViewById(R.id.cancel_order_btn);
			holder.pay_order_btn = (Button) convertView
					.findViewById(R.id.pay_order_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.service_name_tv_present.setText(orderDetailVo.getServiceItemVo().getName());
		holder.service_time_tv_present.setText(orderDetailVo.getService_time());
		AddressData addressData = orderDetailVo.getAddressData();
		// The address is only written when the name is non-empty; otherwise the text is cleared.
		if (addressData != null 
				&& addressData.getName()!= null 
				&& !TextUtils.isEmpty(addressData.getName())) {
			holder.service_address_tv_present.setText(orderDetailVo.getAddressData().getName());
		} else {
			holder.service_address_tv_present.setText("");
		}
		holder.key_name_tv.setText(orderDetailVo.getState());
		// Codes 32, 33 and 34 each show one button (cancel, pay, complaint) and hide the other
		// two; 35 and 78 hide all three. Each visible button is rebound to this row's order,
		// because a recycled row would otherwise keep the previous order in its tag.
		switch (orderDetailVo.getCode()) {
		case 32:
			holder.cancel_order_btn.setVisibility(View.VISIBLE);
			holder.pay_order_btn.setVisibility(View.GONE);
			holder.complaint_btn.setVisibility(View.GONE);
			
			setListener(holder.cancel_order_btn, orderDetailVo);
			
			break;
		case 33:
			holder.pay_order_btn.setVisibility(View.VISIBLE);
			holder.complaint_btn.setVisibility(View.GONE);
			holder.cancel_order_btn.setVisibility(View.GONE);
			
			setListener(holder.pay_order_btn, orderDetailVo);
			
			break;
		case 34:
			holder.complaint_btn.setVisibility(View.VISIBLE);
			holder.pay_order_btn.setVisibility(View.GONE);
			holder.cancel_order_btn.setVisibility(View.GONE);
			
			setListener(holder.complaint_btn, orderDetailVo);
			
			break;
		case 35:
			holder.complaint_btn.setVisibility(View.GONE);
			holder.pay_order_btn.setVisibility(View.GONE);
			holder.cancel_order_btn.setVisibility(View.GONE);

			break;
		case 78:
			holder.complaint_btn.setVisibility(View.GONE);
			holder.pay_order_btn.setVisibility(View.GONE);
			holder.cancel_order_btn.setVisibility(View.GONE);

			break;
		default:
			break;
		}
		return convertView;
	}

	// Storing the order as the tag lets the shared onClick know which order a tapped button
	// belongs to; the adapter itself is registered, not a new listener per row.
	private void setListener(Button button, OrderDetailVo to) {
		button.setTag(to);
		button.setOnClickListener(this);
	}
	
	private static class ViewHolder {
		public TextView service_name_tv_present;
		public TextView service_time_tv_present;
		public TextView key_name_tv;
		public TextView service_address_tv_present;
		public Button complaint_btn;
		public Button cancel_order_btn;
		public Button pay_order_btn;
	}

	@Override
	public void onClick(View v) {
		// The tag is an OrderDetailVo here because setListener is the only place that attaches
		// this listener.
		OrderDetailVo orderDetailVo = (OrderDetailVo) v.getTag();
		switch (v.getId()) {
		case R.id.cancel_order_btn:
			// Cancelling waits for confirmation before sending code 1, while paying below sends
			// code 4 immediately.
			showCancelDialog(mContext, orderDetailVo.getOrderId(), 1);
			break;
		case R.id.pay_order_btn:
			SendMessageSuccess(orderDetailVo.getOrderId(), 4);
			break;
		case R.id.complaint_btn:
			Intent intent = new Intent();
			intent.setClass(mContext, DrawerStatusWaitActivity.class);
			intent.putExtra("orderId", orderDetailVo.getOrderId());
			// The first server in the order's list supplies auntId; with a null or empty list the
			// activity is not started and a short toast is shown instead.
			if (null != orderDetailVo.getServers() && !orderDetailVo.getServers().isEmpty()) {
				intent.putExtra("auntId", ((ServersVo) orderDetailVo.getServers().get(0)).getId());
				mContext.startActivity(intent);
			} else {
				Toast.makeText(mContext, "该订单未选中阿姨", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}
	
	// Holds the most recent dialog so its button callbacks can dismiss it; each showCancelDialog
	// call replaces it.
	private CustomAlertDialog mCustomDialog;
	/**
	 * 显示取消订单对话框
	 * @param context
	 */
	public void showCancelDialog(Context context, final String orderId, final int msgCode) {
		mCustomDialog = new CustomAlertDialog(context,
				R.style.DialogTVAnimWindowAnim);
		mCustomDialog.setTitle(context.getResources().getString(
				R.string.dialog_title));
		mCustomDialog.setMessage("是否确认取消此订单信息?");
		// The left button confirms: it dismisses the dialog and then broadcasts the given orderId
		// and msgCode; the right button only dismisses.
		mCustomDialog.setLeftButton(context.getResources().getString(
				R.string.dialog_ok),
				new CustomAlertDialog.CustomDialogInterface() {

					@Override
					public void onClick(View v) {
						mCustomDialog.dismiss();
						SendMessageSuccess(orderId, msgCode);
					}
				});
		mCustomDialog.setRightButton(context.getResources().getString(
				R.string.dialog_cancel),
				new CustomAlertDialog.CustomDialogInterface() {

					@Override
					public void onClick(View v) {
						mCustomDialog.dismiss();
					}
				});

    }
	
	/**
	 * 订单状态信息更新
	 */
	private void SendMessageSuccess(String orderId, int msgCode) {
		// Receivers of ACTION_MSGCODE_ORDERID get the order ID under "orderId" and the integer
		// code under "msgCode", which is 1 from the cancel dialog and 4 from the pay button.
		Intent intent = new Intent("ACTION_MSGCODE_ORDERID");
		intent.putExtra("orderId", orderId);
		intent.putExtra("msgCode", msgCode);
		mContext.sendBroadcast(intent);
	}
}
