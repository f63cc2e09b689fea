/*
 * Lets the user pick an area near their current location and hands the choice back to the screen
 * that opened it. Setting up the views opens a loading dialog and queues task 25 with a
 * RegionalInfo carrying the location's address. MainService later answers through refresh, which
 * closes the dialog and fills the list from the returned rows. Tapping a row marks it selected,
 * returns its "regionalName" and "id" as "regionalName" and "regionalId" with RESULT_OK, and
 * closes the screen.
 */
package com.android.app.beautyhouse.activity.gs;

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
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.AreaAdapter;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RegionalInfo;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 选择地址中区域页面
 */
public class AreasActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView tvTitle, textName_tv;
	private ImageButton btnReturn;
	private ListView listView_areas;
	private AreaAdapter areaAdapter;
	/**
	 * Rows from task 25; each map must hold "id" and "regionalName". The adapter is built from
	 * this same list, so a list position indexes it directly.
	 */
	private List<Map<String, Object>> releaseList;
	private String area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.areas);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		textName_tv = (TextView) findViewById(R.id.textName_tv);
		listView_areas = (ListView) findViewById(R.id.listView_areas);
	}

	@Override
	protected void initView() {
		registerReceiver(new String[] { "ACTION_CITY_REMIND" });
		tvTitle.setText("选择区域");
		textName_tv.setText("区域列表");
		// Creating the dialog also sends the request, so the list stays empty until refresh runs
		// with task id 25.
		showProgressCityDialog(AreasActivity.this);
		btnReturn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		listView_areas.setOnItemClickListener(this);
	}

	@Override
	protected boolean validateData() {
		return false;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		}
	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		if (intent.getAction().equals("ACTION_AREA_REMIND")) {
			area = intent.getStringExtra("area");
		}
	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task id and param[1] the task result; a non-Integer first argument fails
		// the cast.
		int taskId = (Integer) param[0];
		switch (taskId) {
		case 25:
			// Dismissed before the network check so the loading dialog closes on both branches.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				releaseList = (ArrayList<Map<String, Object>>) param[1];
				// A null or empty result returns without setting an adapter. The list then has no
				// rows, so onItemClick cannot run against a missing releaseList.
				if (releaseList == null || releaseList.size() == 0)
					return;
				areaAdapter = new AreaAdapter(this, releaseList);
				listView_areas.setAdapter(areaAdapter);
			} else {
				makeToast(getApplicationContext(), R.string.app_network);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row without "id" or "regionalName" makes toString throw a NullPointerException.
		String regionalId = releaseList.get(position).get("id").toString();
		String regionalName = releaseList.get(position).get("regionalName")
				.toString();
		// 标记选中项并刷新列表
		areaAdapter.setSelectedPosition(position);
		areaAdapter.notifyDataSetChanged();

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("regionalName", regionalName);
		bundle.putString("regionalId", regionalId);
		intent.setClass(AreasActivity.this, GsAddAddressActivity.class);
		intent.putExtras(bundle);
		// The caller reads these extras in onActivityResult under its AreaCheck request code. The
		// result must be set before finish to reach it.
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 初始化进度条方法
	 */
	public void showProgressCityDialog(Context mContext) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);// 设置可以点击返回键取消dialog

		RegionalInfo regionalInfo = new RegionalInfo();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The full address string of the current location is sent as the city name.
		regionalInfo.setCityName(InitApplication.mLocation.getAddrStr());
		paramsMap.put("regionalInfo", regionalInfo);
		// Id 25 must match the case handled in refresh.
		Task mTask = new Task(25, paramsMap);
		MainService.newTask(mTask);
	}

}
