/*
 * Renders a list of order maps as rows and turns row buttons into actions on the order. getView
 * reads each row's map and uses orderType (1 or 2) together with the row's keyId to choose which
 * buttons and aunt details are visible. Complaint clicks open DrawerStatusWaitActivity and call
 * clicks offer to dial the aunt's phone. Cancel and pay clicks do not change the order here: they
 * send a broadcast carrying the order id and a message code, and cancel asks for confirmation
 * first.
 */
package com.android.app.beautyhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.order.DrawerStatusWaitActivity;
import com.android.app.beautyhouse.utils.StringUtils;
import com.android.app.beautyhouse.widget.CustomAlertDialog;

import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

/**
 * 已订阿姨,当前订单
 * 
 */
public class OrderListAdapter extends BaseAdapter {
	private LayoutInflater listInflater;
	private Context context;
	/**
	 * Each map is read by key ("id", "serviceName", "keyId", "auntName" and so on). The list is
	 * shared with the caller, not copied.
	 */
	private List<Map<String, Object>> orderList;
	/**
	 * Selects the branch in getView's switch. Only 1 and 2 change button visibility.
	 */
	private int orderType;
	/**
	 * Overwritten by every orderType 2 row that has an aunt, so it holds the id from the last such
	 * row bound, not from any particular row.
	 */
	private String auntId = null;
	private FinalBitmap fb;

	public OrderListAdapter(Context c, List<Map<String, Object>> orderList,
			int orderType) {
		listInflater = LayoutInflater.from(c);
		this.context = c;
		this.orderList = orderList;
		this.orderType = orderType;
		fb = FinalBitmap.create(c);
		fb.configLoadingImage(R.drawable.image_loading);
	}

	public int getCount() {
		return orderList.size();
	}

	public Object getItem(int position) {
		return orderList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	/**
	 * Neither setter refreshes the list itself. The new data or type shows up only when getView
	 * next runs for a row.
	 */
	public void setOrderList(List<Map<String, Object>> orderList) {
		this.orderList = orderList;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public View getView(int position, View place, ViewGroup parent) {
		ViewHolder holder;
		// Standard view recycling: a new row is inflated only when the list has no old row to
		// reuse, and the child views are looked up once and kept in the tag.
		if (place == null) {
			holder = new ViewHolder();
			place = listInflater.inflate(R.layout.order_list_item, null);
			holder.service_name_tv_present = (TextView) place
					.findViewById(R.id.service_name_tv_present);
			holder.service_time_tv_present = (TextView) place
					.findViewById(R.id.service_time_tv_present);
			holder.service_address_tv_present = (TextView) place
					.findViewById(R.id.service_address_tv_present);
			holder.order_aunty_ll = (LinearLayout) place
					.findViewById(R.id.order_aunty_ll);
			holder.key_name_tv = (TextView) place.findViewById(R.id.key_name_tv);
			holder.complaint_btn = (Button) place.findViewById(R.id.complaint_btn);
			holder.cancel_order_btn = (Button) place.findViewById(R.id.cancel_order_btn);
			holder.pay_order_btn = (Button) place.findViewById(R.id.pay_order_btn);

			holder.call_aunty_img = (ImageButton) place
					.findViewById(R.id.call_aunty_img);
			holder.aunt_name_tv = (TextView) place.findViewById(R.id.aunt_name_tv);
			holder.star = (RatingBar) place.findViewById(R.id.star);

			place.setTag(holder);
		} else {
			holder = (ViewHolder) place.getTag();

		}
		
		// Records which position the recycled cancel button now stands for.
		holder.cancel_order_btn.setTag(position);
		
		holder.service_name_tv_present
				.setText((String) orderList.get(position).get("serviceName"));
		holder.service_time_tv_present
				.setText((String) orderList.get(position).get("serviceDate"));
		// The cell name is placed directly in front of the detail address with no separator, so
		// "A" and "B" display as "AB". Without a cell name, only the detail address is shown.
		if (orderList.get(position).get("cellName") != null && orderList.get(position).get("cellName") != "") {
			holder.service_address_tv_present.setText((String) orderList.get(position)
					.get("cellName")
					+ (String) orderList.get(position).get("detailAddress"));
		} else {
			holder.service_address_tv_present.setText((String) orderList.get(position)
					.get("detailAddress"));
		}
		// getItemId returns the position unchanged, so this reads the same row as the other
		// lookups.
		final String orderId = (String) orderList.get((int) getItemId(position)).get("id");
		final boolean isAppraised = StringUtils.toBool((String) orderList.get(position)
				.get("isAppraised"));
		final String auntPhoto = (String) orderList.get(position).get("auntPhoto");
		holder.key_name_tv.setText((String) orderList.get(position)
				.get("keyName"));
		final String auntPhone = (String) orderList.get(position).get("auntPhone");
		final String auntName = (String) orderList.get(position).get("auntName");
		// Read as an Integer, so the map must hold a boxed integer under "keyId", not a string.
		final Integer keyId = (Integer) orderList.get(position).get("keyId");
		final String keyName = (String) orderList.get(position).get("keyName");
		// Local per-row copy of the aunt id. The complaint listener captures this value so each
		// row sends its own aunt, rather than the shared auntId field that later rows overwrite.
		String rowAuntId = null;
	
		// Every case resets all the buttons it uses before applying keyId rules, because a
		// recycled row may still show another order's state. Any other orderType changes no
		// visibility.
		switch (orderType) {
		case 1:
			holder.complaint_btn.setVisibility(View.GONE);
			holder.cancel_order_btn.setVisibility(View.VISIBLE);
			holder.pay_order_btn.setVisibility(View.GONE);
			holder.order_aunty_ll.setVisibility(View.GONE);
			holder.key_name_tv.setTextColor(context.getResources().getColor(R.color.black));
			
			// In type 1, keyId 32 keeps only cancel, and keyId 33 swaps cancel for pay and shows
			// the aunt block. Any other keyId keeps the defaults set just above.
			if(keyId == 32){
				holder.cancel_order_btn.setVisibility(View.VISIBLE);
			}else if(keyId == 33){
				holder.order_aunty_ll.setVisibility(View.VISIBLE);
				holder.cancel_order_btn.setVisibility(View.GONE);
				holder.pay_order_btn.setVisibility(View.VISIBLE);
			}
			
			break;
		case 2:
			
			// INVISIBLE rather than GONE, so the cancel button still takes up its space in the
			// row.
			holder.cancel_order_btn.setVisibility(View.INVISIBLE);
			holder.pay_order_btn.setVisibility(View.GONE);
			holder.key_name_tv.setTextColor(context.getResources().getColor(R.color.black));
			holder.complaint_btn.setVisibility(View.GONE);
			holder.order_aunty_ll.setVisibility(View.GONE);

			if (auntName == null) {
				holder.order_aunty_ll.setVisibility(View.GONE);
			} else {
				holder.order_aunty_ll.setVisibility(View.VISIBLE);
				holder.aunt_name_tv.setText((String) orderList.get(position)
						.get("auntName"));
				String auntLevel = (String) orderList.get(position).get("auntLevel");
				float startLevlel=0;
				if(auntLevel != null){
					// The parsed level is multiplied by five for the rating bar, so a level of 0.8
					// gives 4 stars. With no level, the rating stays 0.
					startLevlel = StringUtils.stringToFloat(auntLevel)*5;
				}
				holder.star.setRating(startLevlel);
				auntId = orderList.get(position).get("auntId").toString();
				rowAuntId = auntId;
			}

			// 可投诉时状态显示为黑色，否则为珊瑚色
			if (keyId != 34) {
				holder.key_name_tv.setTextColor(context.getResources().getColor(R.color.coral));
				holder.complaint_btn.setVisibility(View.GONE);
			} else {
				if (isAppraised) {
					holder.key_name_tv.setTextColor(context.getResources().getColor(R.color.coral));
					holder.complaint_btn.setVisibility(View.GONE);
				} else {
					holder.key_name_tv.setTextColor(context.getResources().getColor(R.color.black));
					holder.complaint_btn.setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			break;
		}
		
		// Listeners are re-set on every bind because a recycled row would otherwise fire closures
		// holding the previous row's order id. This value is null for type 1 rows and for rows
		// without an aunt.
		final String complaintAuntId = rowAuntId;
		holder.complaint_btn.setOnClickListener(new View.OnClickListener() {			// 投诉
					public void onClick(View view) {
						Intent intent = new Intent();
						intent.setClass(context, DrawerStatusWaitActivity.class);
						intent.putExtra("orderId", orderId);
						intent.putExtra("auntId", complaintAuntId);
						context.startActivity(intent);
					}
				});

		holder.cancel_order_btn.setOnClickListener(new View.OnClickListener() {		// 取消订单
					public void onClick(View view) {
						showCancelDialog(context, orderId, 1);
					}
				});
		
		holder.pay_order_btn.setOnClickListener(new View.OnClickListener() {		// 支付
			public void onClick(View view) {
				// Pay sends message code 4 straight away, with no confirmation dialog.
				SendMessageSuccess(orderId, 4);
			}
		});
		
		holder.call_aunty_img
				.setOnClickListener(new View.OnClickListener() {    				// 呼叫阿姨

					public void onClick(View view) {
						// A missing phone number gives a toast instead of a dialog. The dialog's
						// left button starts an ACTION_CALL intent, which Android only allows when
						// the app holds the CALL_PHONE permission.
						if (auntPhone != null) {
							// 是否拨打给阿姨
						
							final CustomAlertDialog mCustomDialog = new CustomAlertDialog(
									context, R.style.DialogTVAnimWindowAnim);
							mCustomDialog.setMessage(auntPhone);
							mCustomDialog.setTitle("确定要呼叫 "
									+ auntName
									+ " 吗?");
							mCustomDialog.setLeftButton(context.getResources()
									.getString(R.string.dialog_call),
									new CustomAlertDialog.CustomDialogInterface() {

										public void onClick(View view) {
											mCustomDialog.dismiss();
											Intent intent = new Intent(
													Intent.ACTION_CALL, Uri
															.parse("tel:"
																	+ auntPhone));
											context.startActivity(intent);
										}
									});
							mCustomDialog.setRightButton(context
									.getResources().getString(
											R.string.dialog_cancel),
									new CustomAlertDialog.CustomDialogInterface() {
										public void onClick(View view) {
											mCustomDialog.dismiss();
										}
									});

						} else {
							Toast.makeText(context.getApplicationContext(),
									"阿姨信息正在加紧录入中!", Toast.LENGTH_SHORT).show();
						}
					}
				});
		return place;
	}

	private static class ViewHolder {
		TextView service_name_tv_present;
		TextView service_time_tv_present;
		TextView service_address_tv_present;
		public TextView key_name_tv;

		Button complaint_btn;
		Button cancel_order_btn;
		Button pay_order_btn;

		public LinearLayout order_aunty_ll;

		public TextView aunt_name_tv;

		public RatingBar star;

		public ImageButton call_aunty_img;

	}

	/**
	 * Builds a confirm dialog whose OK button dismisses it and then broadcasts msgCode for
	 * orderId. The cancel button only dismisses it. getView passes code 1 here.
	 */
	public void showCancelDialog(Context context, final String orderId,
			final int msgCode) {
		final CustomAlertDialog mCustomDialog = new CustomAlertDialog(context,
				R.style.DialogTVAnimWindowAnim);
		mCustomDialog.setTitle(context.getResources().getString(
				R.string.dialog_title));
		mCustomDialog.setMessage("是否确认取消此订单信息?");
		mCustomDialog.setLeftButton(
				context.getResources().getString(R.string.dialog_ok),
				new CustomAlertDialog.CustomDialogInterface() {

					public void onClick(View view) {
						mCustomDialog.dismiss();
						SendMessageSuccess(orderId, msgCode);
					}
				});
		mCustomDialog.setRightButton(
				context.getResources().getString(R.string.dialog_cancel),
				new CustomAlertDialog.CustomDialogInterface() {
					public void onClick(View view) {
						mCustomDialog.dismiss();

					}
				});
	}

	/**
	 * Sends the "ACTION_MSGCODE_ORDERID" broadcast with extras "orderId" and "msgCode". Any
	 * receiver registered for that action decides what each code means.
	 */
	private void SendMessageSuccess(String orderId, int msgCode) {
		final Intent intent = new Intent("ACTION_MSGCODE_ORDERID");
		intent.putExtra("orderId", orderId);
		intent.putExtra("msgCode", msgCode);
		context.sendBroadcast(intent);
	}
}
