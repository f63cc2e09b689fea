/*
 * Shows the membership centre. On creation it opens a loading dialog and queues task 7 on
 * MainService, passing an empty TopUpPolicyConfiguration under the "memType" key. refresh later
 * receives param[0] = 7 and param[1] = a list of maps, dismisses the dialog and binds the list
 * through MemVipTypeAdapter. The inherited mDialog field links the two halves, so case 7 in
 * refresh relies on showProgressDialog having run first. The phone button builds a call/cancel
 * dialog for the number in the phone string resource.
 */
package com.android.app.beautyhouse.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.adapter.MemVipTypeAdapter;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.TopUpPolicyConfiguration;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberActivity extends BaseActivity{
	private Button button_phone_btn;//电话
	private ListView memVip_ListView;
	private MemVipTypeAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member);
		findViewById();
		initView();
		setOnClickListener();
	}
	
	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		button_phone_btn = (Button) findViewById(R.id.button_phone_btn);
		memVip_ListView = (ListView) findViewById(R.id.memVip_ListView);
	}

	@Override
	protected void initView() {
		// initView runs after findViewById in onCreate because it uses tvTitle and the button. It
		// also starts the request through showProgressDialog, so loading begins before click
		// listeners are attached.
		tvTitle.setText("会员中心");
		button_phone_btn.setVisibility(View.VISIBLE);
		showProgressDialog(this);
	}

	@Override
	protected void setOnClickListener() {
		button_phone_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_phone_btn:
			CustomAlertDialog mCustomDialog = new CustomAlertDialog(this,
					R.style.DialogTVAnimWindowAnim);
			mCustomDialog.setMessage(getResources().getString(R.string.phone));
			mCustomDialog.setTitle(getResources().getString(
					R.string.dialog_title_call));
			mCustomDialog.setLeftButton(
					getResources().getString(R.string.dialog_call),
					new CustomAlertDialog.CustomDialogInterface() {
						@Override
						public void onClick(View view) {
							// The dialog is dismissed before the call starts. ACTION_CALL dials
							// directly instead of opening the dialer, which Android allows only
							// with the CALL_PHONE permission.
							mCustomDialog.dismiss();
							Intent intent = new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:"
											+ getResources().getString(
													R.string.phone)));
							startActivity(intent);
						}
					});
			mCustomDialog.setRightButton(
					getResources().getString(R.string.dialog_cancel),
					new CustomAlertDialog.CustomDialogInterface() {
						@Override
						public void onClick(View view) {
							mCustomDialog.dismiss();
						}
					});
			break;
		}

	}

	@Override
	public void refresh(Object... param) {
		// param[0] says which task answered. Only 7, the task queued in showProgressDialog, is
		// handled; any other value is ignored.
		int whereFrom = (Integer) param[0];
		switch (whereFrom) {
		case 7:
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> releaseList = (ArrayList<Map<String, Object>>) param[1];
				// A null or empty list leaves the ListView without a new adapter, so the screen
				// stays as it was. Each non-empty result builds a fresh adapter.
				if (releaseList != null && releaseList.size() != 0) {
					adapter = new MemVipTypeAdapter(MemberActivity.this, releaseList);
					memVip_ListView.setAdapter(adapter);
				}
			}else{
				// When offline, this toast appears after the loading dialog has already been
				// dismissed above.
				makeToast(getApplicationContext(),R.string.app_network);
				return;
			}
			break;
		}
	}
	
	@Override
	protected boolean validateData() {
		return false;
	}
	
	public void showProgressDialog(Context mContext){
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		// setContentView is called after show() so the progress layout replaces the content
		// AlertDialog installs when shown. Being cancelable lets the back key close it.
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		TopUpPolicyConfiguration memType = new TopUpPolicyConfiguration();
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("memType", memType);
		Task mTask = new Task(7, paramsMap);
		MainService.newTask(mTask);
	}
}
