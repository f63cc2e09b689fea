/*
 * Lists aunts matching the filters the caller passes in (skill level, age range, sex and service
 * id extras) and returns the chosen one as this screen's result. initView reads the extras, then
 * showProgressDialogAunt shows a loading dialog and queues a Task of type 22 with MainService. The
 * answer comes back through refresh with the same type 22, which dismisses the dialog and binds
 * the list. Tapping a row puts its "id" and "auntName" into the result with RESULT_OK and
 * finishes.
 */
package com.android.app.beautyhouse.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.gs.GsBabySitterActivity;
import com.android.app.beautyhouse.adapter.AuntInfoAdapter;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.ServiceCategory;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 阿姨详情
 * 
 */
public class AuntInfoActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView aunt_info_lv;
	private List<Map<String, Object>> releaseList;
	private AuntInfoAdapter auntInfoAdapter;
	String serviceId;

	String skill_Level;
	String age_range;
	String radioValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aunt_info);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		aunt_info_lv = (ListView) findViewById(R.id.aunt_info_lv);
	}

	@Override
	protected void initView() {
		tvTitle.setText("阿姨详情");
		btnReturn.setVisibility(View.VISIBLE);

		skill_Level = getIntent().getStringExtra("LevelValue");// 技能等级
		age_range = getIntent().getStringExtra("age_range");// 年龄段
		radioValue = getIntent().getStringExtra("radioValue");// 阿姨性别
		// The extras must be read before showProgressDialogAunt runs, because it copies these
		// fields into the OrderInfo it sends.
		serviceId = getIntent().getStringExtra("serviceId");
		showProgressDialogAunt(this);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		aunt_info_lv.setOnItemClickListener(this);
		aunt_info_lv.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task type as an Integer; for type 22, param[1] is the list of row maps.
		int type = (Integer) param[0];
		switch (type) {
		case 22:
			// The dialog is dismissed before the network check, so it closes both when data
			// arrives and when the network is down.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> data = (ArrayList<Map<String, Object>>) param[1];
				releaseList = data;

				// A null or empty result sets no adapter, so the list stays blank with no message.
				if (releaseList != null && releaseList.size() != 0) {
					auntInfoAdapter = new AuntInfoAdapter(this, releaseList);
					aunt_info_lv.setAdapter(auntInfoAdapter);

				}
			} else {
				makeToast(getApplicationContext(), R.string.app_network);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean validateData() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// arg2 is the tapped position, which indexes releaseList directly because the adapter was
		// built from that same list.
		String id = releaseList.get(arg2).get("id").toString();
		String auntName = releaseList.get(arg2).get("auntName").toString();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// setClass only names a target here; setResult hands the intent back to the caller, and no
		// new activity is started.
		intent.setClass(AuntInfoActivity.this, GsBabySitterActivity.class);
		bundle.putString("auntId", id);
		bundle.putString("auntName", auntName);
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	public void showProgressDialogAunt(Context mContext) {

		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);

		// Cancelable, so the back key can close the loading dialog even if no result ever arrives.
		mDialog.setCancelable(true);

		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setId(serviceId);
		OrderInfo orderInfo = new OrderInfo();
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		orderInfo.setServiceCategory(serviceCategory);
		orderInfo.setLevel(skill_Level);
		orderInfo.setAgeInterval(age_range);
		orderInfo.setSex(radioValue);
		paramsMap.put("orderInfo", orderInfo);
		// Type 22 must match the case in refresh, which is how this request's result is
		// recognised.
		Task mTask = new Task(22, paramsMap);
		
		MainService.newTask(mTask);
	}

}
