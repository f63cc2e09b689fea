/*
 * Lists cities for the user to pick and records the pick. initView registers for the
 * ACTION_CITY_REMIND broadcast, takes the current address from the application location and queues
 * task 13. refresh receives the city rows under type 13 and shows them with CityAdapter, which
 * also gets the address. Tapping a row highlights it, saves its position through mSpUtil and
 * queues task 17, which ties the city id to the registered user. Each task opens mDialog first,
 * and the matching refresh case dismisses it.
 */
package com.android.app.beautyhouse.activity.oa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.CityAdapter;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RegionalInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市页
 */
public class OwnerCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ImageButton btnReturn;// 返回按钮
	private ListView listView_city;
	private CityAdapter cityAdapter;
	/**
	 * City rows from the type 13 result; onItemClick indexes this list by position, so it must be
	 * the same list the adapter was built from.
	 */
	private List<Map<String, Object>> releaseList;
	private String cityId;
	/**
	 * Current address from the location, passed to CityAdapter together with the rows.
	 */
	private String AddrStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.owner_city);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		listView_city = (ListView) findViewById(R.id.listView_city);
	}

	@Override
	protected void initView() {
		registerReceiver(new String[]{"ACTION_CITY_REMIND"});
		tvTitle.setText("选择城市");
		btnReturn.setVisibility(View.VISIBLE);
		
		// Read once here, before the city request is queued, so the adapter built in refresh gets
		// this address.
		AddrStr = InitApplication.mLocation.getAddrStr();
		
		showProgressDialog(this);

	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		listView_city.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void refresh(Object... params) {
		Integer type = (Integer) params[0];
		Intent mIntent = new Intent();
		switch (type) {

		case 13:
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				releaseList = (ArrayList<Map<String, Object>>) params[1];
				// A null or empty list is treated as a server failure and shows the retry toast.
				if (releaseList != null && releaseList.size() != 0) {
					cityAdapter = new CityAdapter(this, releaseList,AddrStr);
					listView_city.setAdapter(cityAdapter);
				} else {
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;

		case 17:
			// The city-change result is not inspected; only the loading dialog is closed.
			mDialog.dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	protected boolean validateData() {
		return false;
	}

	// 查询城市
	public void showProgressDialog(Context context) {
		mDialog = new AlertDialog.Builder(context).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		RegionalInfo mRegionalInfo = new RegionalInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		// An empty RegionalInfo is sent, with no fields set here.
		params.put("regionalIfo", mRegionalInfo);
		Task mTask = new Task(13, params);
		MainService.newTask(mTask);
	}

	// 点击城市
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's id entry is the city key sent to the server; the clicked position is also
		// saved locally through setCityPosition.
		String theId = releaseList.get(position).get("id").toString();
		// The selection is set and the adapter notified before the request is sent, so the
		// highlight shows while the dialog is up.
		cityAdapter.setSelectedPosition(position);
		cityAdapter.notifyDataSetChanged();
		InitApplication.mSpUtil.setCityPosition(position);// 将当前位置存入本地
		showProgressDialogCity(this, theId);
	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("ACTION_CITY_REMIND")) {
			intent.getStringExtra("cityId");

		}
	}

	// 点该用户，属于那个城市信息
	public void showProgressDialogCity(Context context, String id) {
		mDialog = new AlertDialog.Builder(context).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		RegionalInfo mRegionalInfo = new RegionalInfo();
		mRegionalInfo.setId(id);
		RegisteredUser mSmFavaUser = new RegisteredUser();
		Map<String, Object> params = new HashMap<String, Object>();
		// The chosen city id goes on the RegisteredUser, and the user id comes from the stored
		// registered user.
		mSmFavaUser.setCityId(id);// 城市主键
		mSmFavaUser.setId(InitApplication.mSpUtil.getRegisteredUser()
				.getId());// 注册用户主键
		params.put("registeredUser", mSmFavaUser);
		Task mTask = new Task(17, params);
		MainService.newTask(mTask);
	}
}
