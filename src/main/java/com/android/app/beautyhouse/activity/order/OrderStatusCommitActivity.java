/*
 * Shows the screen that appears after an order is placed: it fills three text views from intent
 * extras and lets the user cancel the order. onCreate binds the views, then fills them, then
 * attaches the listeners, in that order, because initView and setOnClickListener use the fields
 * that findViewById sets. Cancelling goes through a confirm dialog. showProgressCancelOrder then
 * opens a loading dialog and queues task 9 with the stored orderId. refresh handles type 9 by
 * closing that dialog and reporting the "result" value.
 */
package com.android.app.beautyhouse.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.widget.CustomAlertDialog;

import java.util.HashMap;

/** 下单成功界面 */
public class OrderStatusCommitActivity extends BaseActivity{
	
	private ImageButton btnReturn;
	private TextView cancel_order_tv;
	private TextView service_name_tv,service_time_tv,service_address_tv;
	
	private String orderId;
	private String serviceName,serviceTime,serviceAddress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_status_commit);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		cancel_order_tv =(TextView) findViewById(R.id.cancel_order_tv);
		service_name_tv =(TextView) findViewById(R.id.service_name_tv);
		service_time_tv =(TextView) findViewById(R.id.service_time_tv);
		service_address_tv =(TextView) findViewById(R.id.service_address_tv);
	}

	@Override
	protected void initView() {
		tvTitle.setText("下单成功");
		
		// orderId is read here and kept so that showProgressCancelOrder can build the cancel
		// request later; if the extra is absent it stays null.
		orderId = getIntent().getStringExtra("orderId");
		
		btnReturn.setVisibility(View.VISIBLE);
		cancel_order_tv.setVisibility(View.VISIBLE);
		
		serviceName = getIntent().getStringExtra("serviceName");
		service_name_tv.setText(serviceName);
		serviceTime = getIntent().getStringExtra("serviceTime");
		service_time_tv.setText(serviceTime);
		serviceAddress = getIntent().getStringExtra("serviceAddress");
		service_address_tv.setText(serviceAddress);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		cancel_order_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.cancel_order_tv:
			// The left button confirms and starts the cancel request; the right button only closes
			// the dialog.
			final CustomAlertDialog mCustomDialog = new CustomAlertDialog(this, R.style.DialogTVAnimWindowAnim);
			mCustomDialog.setTitle(getResources().getString(R.string.dialog_title));
			mCustomDialog.setMessage("是否确认取消此订单信息?");
			mCustomDialog.setLeftButton(getResources().getString(
					R.string.dialog_ok),
					new CustomAlertDialog.CustomDialogInterface() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
							showProgressCancelOrder(OrderStatusCommitActivity.this);
						}
					});
			mCustomDialog.setRightButton(getResources().getString(
					R.string.dialog_cancel),
					new CustomAlertDialog.CustomDialogInterface() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
						}
					});break;
		default:
			break;
		}
	}

	@Override
	public void refresh(Object... params) {
		// params[0] carries the type code. Only 9, the code showProgressCancelOrder gives its
		// Task, has a branch; other codes are ignored.
		int type = (Integer) params[0];
		switch (type) {
		case 9:
			// Closes the loading dialog opened in showProgressCancelOrder before any outcome toast
			// is shown.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				// For type 9, params[1] must be a map with a "result" entry. "-1" means the server
				// could not be reached, and "0" means the order was cancelled, so the screen
				// closes. Any other value, such as "1", gives a failure toast and the screen stays
				// open.
				String result = ((HashMap) params[1]).get("result").toString();
				if (!result.equals("-1")) {
					if (result.equals("0")) {
						Toast.makeText(getApplicationContext(), "取消订单成功！", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(getApplicationContext(), "取消订单失败！", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected boolean validateData() {
		return false;
	}
	
	public void showProgressCancelOrder(final Context mContext) {
		// The dialog is stored in the inherited mDialog so that refresh can dismiss it; its
		// content layout is set only after show.
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		
		OrderInfo orderInfo=new OrderInfo();
		orderInfo.setId(orderId);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("orderInfo", orderInfo);
		// The map carries an OrderInfo holding only the order id, plus a "differentType" of 2; the
		// Task id 9 matches the case that refresh handles.
		paramsMap.put("differentType", 2);
		Task mTask = new Task(9,paramsMap);
		MainService.newTask(mTask);
	}
}
