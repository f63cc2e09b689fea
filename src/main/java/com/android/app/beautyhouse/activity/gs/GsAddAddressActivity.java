/*
 * Collects a service address from three inputs and submits it for the current user. The area row
 * opens AreasActivity (request AreaCheck), whose result fills the area label and the regionalId
 * field. The search icon opens SearchPlotActivity (request PlotSearch) with the typed cell name,
 * and its result replaces that name. Commit runs validateData, which snapshots the fields into
 * add_name and add_address. It then opens a dialog and queues task 5, and refresh handles the
 * server reply. Because showProgressDialog and refresh read those snapshots and regionalId,
 * validation and area selection must happen before submission.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RegionalInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceAddress;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for adding a service address. The area comes from AreasActivity, the cell name is typed in
 * or picked on SearchPlotActivity, and the detail address is typed in. On success it returns the new addressId to the caller.
 */
public class GsAddAddressActivity extends BaseActivity {

	private TextView add_area_tv;
	private ImageButton btnReturn;
	private ListView listView_homes;
	private List<Map<String, Object>> releaseList;
	private EditText add_name_et, add_address_et;
	/**
	 * Snapshots taken in validateData. They are sent by showProgressDialog and returned by
	 * refresh, so they hold the values from the last successful commit.
	 */
	private String add_name, add_address;
	private Button commit_order_btn;
	private ImageView search_imgView;
	/**
	 * area is the label text checked by validateData. regionalId is set only by an AreaCheck
	 * result and is what the request sends.
	 */
	String area, regionalId;
	// startActivityForResult 的请求码
	private static final int AreaCheck = 1;
	/**
	 * Each request code is also passed as the "type" extra to the launched screen.
	 */
	private static final int PlotSearch = 2;
	private LinearLayout area_ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_add_address);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		area_ll = (LinearLayout) findViewById(R.id.area_ll);
		add_area_tv = (TextView) findViewById(R.id.add_area_tv);
		search_imgView = (ImageView) findViewById(R.id.search_imgView);
		listView_homes = (ListView) findViewById(R.id.listView_homes);
		add_name_et = (EditText) findViewById(R.id.add_name_et);
		add_address_et = (EditText) findViewById(R.id.add_address_et);
		commit_order_btn = (Button) findViewById(R.id.commit_order_btn);
	}

	@Override
	protected void initView() {
		tvTitle.setText("添加服务地址");
		btnReturn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		area_ll.setOnClickListener(this);
		commit_order_btn.setOnClickListener(this);
		search_imgView.setOnClickListener(this);
	}

	@Override
	protected boolean validateData() {
		// Checks run in order (area, cell name, detail address), and only the first empty field
		// gets a toast. For example, an empty name and an empty address show only the name
		// message.
		boolean flag = true;
		area = add_area_tv.getText().toString();
		add_name = add_name_et.getText().toString();
		add_address = add_address_et.getText().toString();
		// 验证数据的合法性
		if (TextUtils.isEmpty(area)) {
			flag = false;
			Toast.makeText(getApplicationContext(), "请选择区域", Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(add_name)) {
			flag = false;
			Toast.makeText(getApplicationContext(), "请输入小区名",
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(add_address)) {
			flag = false;
			Toast.makeText(getApplicationContext(), "请输入详细地址",
					Toast.LENGTH_SHORT).show();
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.area_ll:
			intent.setClass(GsAddAddressActivity.this, AreasActivity.class);
			intent.putExtra("type", AreaCheck);
			startActivityForResult(intent, AreaCheck);
			break;
		case R.id.search_imgView:
			intent.setClass(GsAddAddressActivity.this,
					SearchPlotActivity.class);
			intent.putExtra("type", PlotSearch);
			// The cell name is read straight from the field, since add_name is only assigned in
			// validateData.
			intent.putExtra("add_name", add_name_et.getText().toString());
			startActivityForResult(intent, PlotSearch);
			break;
		case R.id.commit_order_btn:
			if (validateData()) {
				RegisteredUser registeredUser = InitApplication.mSpUtil
						.getRegisteredUser();
				// With no stored user, a new RegisteredUser is used so getId can be called. Its id
				// is sent unchanged.
				if (registeredUser == null)
					registeredUser = new RegisteredUser();
				String id = registeredUser.getId();
				showProgressDialog(GsAddAddressActivity.this, id);
			}
			break;
		}
	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task id and param[1] the result map from MainService.
		int taskId = (Integer) param[0];
		switch (taskId) {
		case 5:
			// Closed first so the loading dialog goes away whatever the outcome.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				Map<String, Object> map = (Map<String, Object>) param[1];
				// "-1" means the server could not be reached and "0" means success with an
				// "addressId". Any other value shows an error toast and leaves the form open for
				// another try. A missing "result" key throws on toString.
				String result = map.get("result").toString();
				if (result.equals("-1")) {
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (result.equals("0")) {
					String addressId = map.get("addressId").toString();
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("add_name", add_name);
					bundle.putString("add_address", add_address);
					bundle.putString("addressId", addressId);
					intent.setClass(GsAddAddressActivity.this,
							GsServiceAddressActivity.class);
					intent.putExtras(bundle);
					// The caller receives the cell name, detail address and new addressId, and
					// this screen closes.
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "验证码有误",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	public void showProgressDialog(Context mContext, String id) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);// 设置可以点击返回键取消dialog

		ServiceAddress serviceAddress = new ServiceAddress();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// id may be whatever a fresh RegisteredUser returns when no user was stored.
		serviceAddress.setRegisteredUserId(id);
		serviceAddress.setCellName(add_name);
		serviceAddress.setDetailAddress(add_address);// 详细地址
		RegionalInfo regionalInfo = new RegionalInfo();
		// Only the region id is sent; the area name shown on screen is not part of the request.
		regionalInfo.setId(regionalId);// 区域id
		serviceAddress.setRegionalInfo(regionalInfo);
		paramsMap.put("serviceAddress", serviceAddress);
		// Id 5 must match the case in refresh.
		Task mTask = new Task(5, paramsMap);
		MainService.newTask(mTask);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case AreaCheck:
			// A cancelled pick or missing data leaves the earlier area and regionalId unchanged.
			if (resultCode == RESULT_OK && data != null) {
				String regionalName = data.getExtras().getString("regionalName");
				add_area_tv.setText(regionalName);
				regionalId = data.getExtras().getString("regionalId");
			} 
			break;
		case PlotSearch:
			if (resultCode == RESULT_OK && data != null) {
				// SearchPlotActivity returns its pick under "regionalName", and it overwrites
				// whatever cell name was typed.
				add_name_et.setText(data.getExtras().getString("regionalName"));
			}
			break;
		}
	}

}
