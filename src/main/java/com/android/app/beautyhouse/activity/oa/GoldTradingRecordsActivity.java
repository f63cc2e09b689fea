/*
 * Shows the signed-in user's gold coin transaction history as a list. On creation the views are
 * bound and the stored registered user is read. If that user has an id, a loading dialog opens and
 * task 23 with the id is queued on MainService; otherwise a login toast is shown. The result comes
 * back through refresh under the same type 23, which closes the shared mDialog and fills the list
 * through BalanceCoinAdapter.
 */
package com.android.app.beautyhouse.activity.oa;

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
import com.android.app.beautyhouse.adapter.BalanceCoinAdapter;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.GoldCoinInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 金币记录
 */
public class GoldTradingRecordsActivity extends BaseActivity {
	private ImageButton btnReturn;// 返回按钮
	private ListView listView_goldRecords;
	private BalanceCoinAdapter balanceCoinAdapter;
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gold_trading_records);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			this.finish();
			break;
		}
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		listView_goldRecords = (ListView) findViewById(R.id.listView_goldRecords);
	}

	@Override
	protected void initView() {
		tvTitle.setText("金币交易记录");
		btnReturn.setVisibility(View.VISIBLE);
		// When no user is stored, a blank RegisteredUser stands in so getId can be called; whether
		// the request is sent then depends only on the id it returns.
		RegisteredUser mSmFavaUser = InitApplication.mSpUtil.getRegisteredUser();
		if (mSmFavaUser == null) {
			mSmFavaUser = new RegisteredUser();
		}
		id = mSmFavaUser.getId();
		if (id != null) {
			showProgressDialogGold(this,id);
		}else{
			Toast.makeText(getApplicationContext(),"请先登录", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
	}

	@Override
	protected boolean validateData() {
		return false;
	}

	@Override
	public void refresh(Object... params) {
		Integer type = (Integer) params[0];
		Intent mIntent = new Intent();
		switch (type) {
		case 23:
			// The dialog is closed before the network check, so it goes away whichever branch
			// runs.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				ArrayList<Map<String, Object>> releaseList = (ArrayList<Map<String, Object>>) params[1];
				// A null or empty result leaves the list without an adapter and shows no message.
				if (releaseList != null && releaseList.size() != 0) {
						balanceCoinAdapter = new BalanceCoinAdapter(this, releaseList);
						listView_goldRecords.setAdapter(balanceCoinAdapter);
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}

	}

	// 金币记录
	public void showProgressDialogGold(Context context,String id) {
		mDialog = new AlertDialog.Builder(context).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		GoldCoinInfo goldCoinInfo = new GoldCoinInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		// Only the registered user id is set on the query object, which is placed in the task map
		// under the goldCoinInfo key.
		goldCoinInfo.setRegisteredUserId(id); 
		params.put("goldCoinInfo", goldCoinInfo);
		Task mTask = new Task(23, params);
		MainService.newTask(mTask);
	}
	
	
}
