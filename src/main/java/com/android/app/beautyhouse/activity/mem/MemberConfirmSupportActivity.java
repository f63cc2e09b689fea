/*
 * Shows a member-center finish screen with a return button, a button that closes the screen, and a
 * phone control. onCreate calls findViewById, initView and setOnClickListener in that order,
 * because initView and the listener setup use the views found first. The return button broadcasts
 * code 3 together with the order ID taken from the launching intent and then closes. The phone
 * control builds a confirmation dialog whose left button places a call to the number in
 * R.string.phone.
 */
package com.android.app.beautyhouse.activity.mem;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.widget.CustomAlertDialog;

public class MemberConfirmSupportActivity extends BaseActivity {
	private ImageButton btnReturn;
	private Button immediate_payment_btn;
	private TextView button_phone_btn;
	private String orderId; // 订单ID
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_support_finish);
		
		findViewById();
		initView();
		setOnClickListener();
	}

	/**
	 * 获得组件id
	 */
	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle); 
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		immediate_payment_btn = (Button) findViewById(R.id.immediate_payment_btn);
		button_phone_btn = (TextView) findViewById(R.id.button_phone_btn);
	}

	/**
	 * 初始化界面内容
	 */
	@Override
	protected void initView() {
		tvTitle.setText("会员中心");
		btnReturn.setVisibility(View.VISIBLE);
		button_phone_btn.setVisibility(View.VISIBLE);
		// orderId is null when the launching intent carries no "orderId" extra, and it is passed
		// on unchanged in the broadcast.
		orderId = getIntent().getStringExtra("orderId");
	}

	/**
	 * 设置监听
	 */
	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		immediate_payment_btn.setOnClickListener(this);
		button_phone_btn.setOnClickListener(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			// The broadcast is sent before finish, so receivers learn of the return with code 3
			// and this order ID.
			SendMessageSuccess(3, orderId);
			finish();
			break;
		case R.id.immediate_payment_btn:
			finish();
			break;
		case R.id.button_phone_btn: {
			// The left button dismisses the dialog and starts an ACTION_CALL intent on a tel: URI;
			// the right button only dismisses.
			final CustomAlertDialog mCustomDialog = new CustomAlertDialog(this, R.style.DialogTVAnimWindowAnim);
			mCustomDialog.setMessage(this.getResources().getString(R.string.phone));
			mCustomDialog.setTitle(this.getResources().getString(R.string.dialog_title_call));
			mCustomDialog.setLeftButton(this.getResources().getString(R.string.dialog_call), new CustomAlertDialog.CustomDialogInterface() {
				@Override
				public void onClick(View view) {
					mCustomDialog.dismiss();
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + MemberConfirmSupportActivity.this.getResources().getString(R.string.phone)));
					startActivity(intent);
				}
			});
			mCustomDialog.setRightButton(this.getResources().getString(R.string.dialog_cancel), new CustomAlertDialog.CustomDialogInterface() {
				@Override
				public void onClick(View view) {
					mCustomDialog.dismiss();
				}
			});
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * 发送消息反馈信息
	 */
	private void SendMessageSuccess(int msgCode, String orderId) {
		// Receivers must register for the action string "ACTION_MSGCODE_ORDERID" and read the int
		// extra "msgCode" and the string extra "orderId".
		Intent intent = new Intent("ACTION_MSGCODE_ORDERID");
		intent.putExtra("msgCode", msgCode);
		intent.putExtra("orderId", orderId);
		sendBroadcast(intent);
	}

	@Override
	public void refresh(Object... param) {
	}

	@Override
	protected boolean validateData() {
		return false;
	}
}
