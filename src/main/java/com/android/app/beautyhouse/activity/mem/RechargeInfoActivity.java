/*
 * Lists member records of one kind chosen by the launching intent's "type" extra. initView maps
 * that type to a sign code, reads the logged-in member's id and, when there is one, opens a
 * loading dialog and queues task 18 through MainService. refresh receives the task's outcome: for
 * code 18 it dismisses the dialog and, when the network flag is on and rows came back, binds them
 * to the list through RechargeInfoAdapter.
 */
package com.android.app.beautyhouse.activity.mem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.RechargeInfoAdapter;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RechargeInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeInfoActivity extends BaseActivity{
	private ImageButton btnReturn;
	private TextView list_name_tv;
	/**
	 * The record kind sent to the server and to the adapter; it stays 0 unless type is 1, 2 or 4.
	 */
	int sign;
	private int type;
	private ListView listView_chargeInfo;
	private List<Map<String, Object>> releaseList;
	private RechargeInfoAdapter rechargeInfoAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_info);
		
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
        list_name_tv = (TextView) findViewById(R.id.list_name_tv);
        listView_chargeInfo = (ListView) findViewById(R.id.listView_chargeInfo);
	}

	/**
	 * 初始化界面内容
	 */
	@Override
	protected void initView() {
		btnReturn.setVisibility(View.VISIBLE);
		// type 1 maps to sign 2, type 2 to sign 1 and type 4 to sign 4; any other value, including
		// the default 0, leaves the titles unchanged and sign at 0.
		type = getIntent().getIntExtra("type", 0);
		if(type == 1) {
			tvTitle.setText("消费记录");
			list_name_tv.setText("消费记录");
			sign = 2;
		} else if (type == 2) {
			tvTitle.setText("充值记录");
			list_name_tv.setText("充值记录");
			sign = 1;
		} else if (type == 4) {
			tvTitle.setText("赠送记录");
			list_name_tv.setText("赠送记录");
			sign = 4;
		}
		RegisteredUser registerUserMsg = InitApplication.mSpUtil.getRegisteredUser();
		// Falling back to an empty RegisteredUser lets getId run without a saved user; a null id
		// then only shows the login toast and sends no request.
		if(registerUserMsg == null)
			registerUserMsg = new RegisteredUser();
		String id = registerUserMsg.getId();
		if(id != null) {
			this.showProgressDialog(this, id,sign);  
		} else {
			Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 设置监听
	 */
	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task code; for code 18, param[1] carries the list of row maps.
		int type = (Integer) param[0];
		Intent intent = new Intent();
		switch (type) {

		case 18:
			// The dialog is dismissed before the network check, so it closes in both branches.
			mDialog.dismiss();
			if(ConstantsUtil.NetworkStatus){  
				releaseList = (ArrayList<Map<String, Object>>) param[1];
				// A null or empty list leaves the ListView without an adapter, so nothing is
				// shown.
				if(releaseList != null && releaseList.size() != 0) {
					rechargeInfoAdapter = new RechargeInfoAdapter(this, releaseList, sign);
					// The selected row comes from the stored city position in shared settings.
					rechargeInfoAdapter.setSelectedPosition(InitApplication.mSpUtil.getCityPosition());
					listView_chargeInfo.setAdapter(rechargeInfoAdapter);
				}
			}else{
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		
	}
	
	@Override
	protected boolean validateData() {
		return false;
	}
	
	/**
	 * Shows a cancelable loading dialog and queues task 18 carrying a RechargeInfo with the sign
	 * and member id under the key "rechargeInfo".
	 */
	public void showProgressDialog(Context mContext,String id, Integer sign) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		// setContentView comes after show because AlertDialog installs its own layout when it is
		// first shown, which would replace a layout set earlier.
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		RechargeInfo rechargeInfo = new RechargeInfo();
		HashMap paramsMap = new HashMap();    
		rechargeInfo.setSign(sign);
		rechargeInfo.setMemberId(id);
		paramsMap.put("rechargeInfo", rechargeInfo);
		// Task id 18 must match the case handled in refresh, which dismisses this dialog.
		Task mTask = new Task(18, paramsMap);    
		MainService.newTask(mTask);
    }
}
