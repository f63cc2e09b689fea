/*
 * Shows the residential communities of one district and returns the one the user taps. initView
 * takes the district name from the "add_name" extra and at once queues task 16 through MainService
 * behind a loading dialog. refresh with type 16 dismisses that dialog and fills the list from the
 * returned maps. A tap marks the row in the adapter, and its "regionalName" goes back to the
 * caller as a RESULT_OK result before the activity closes.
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
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.SearchPLotAdapter;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.DistricInfo;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPlotActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	private ImageButton btnReturn;
	private TextView textName_tv;
	private ListView listView_areas;
	private SearchPLotAdapter searchPLotAdapter;
	private List<Map<String, Object>> releaseList;
	
	/**
	 * Declared here, so it hides the tvTitle inherited from BaseActivity; findViewById fills this
	 * one.
	 */
	private TextView tvTitle;
	private String area;
	private String add_name;
	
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
		this.tvTitle = (TextView) findViewById(R.id.tvTitle);
		this.btnReturn = (ImageButton) this.findViewById(R.id.imgBtnReturn);
		this.textName_tv = (TextView)findViewById(R.id.textName_tv);
		this.listView_areas = (ListView)findViewById(R.id.listView_areas);
	}

	@Override
	protected void initView() {
		add_name = getIntent().getStringExtra("add_name");
		this.tvTitle.setText("小区信息");
		this.textName_tv.setText("小区列表");
		// Runs after add_name is read, because the request carries that name.
		showProgressDialogSearch(SearchPlotActivity.this);
		this.btnReturn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setOnClickListener() {
		this.btnReturn.setOnClickListener(this);
		this.listView_areas.setOnItemClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			// 返回按钮监听
			finish();
			break;
		}
	}
	
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Intent intent = new Intent();
		switch (type) {
		case 16:
			mDialog.dismiss();// 取消loading图标
			if (ConstantsUtil.NetworkStatus) {
				// A null or empty list leaves the adapter unset, so the list stays blank and no
				// row can be tapped.
				releaseList = (ArrayList<Map<String, Object>>)param[1];
					if(releaseList!=null&&releaseList.size()!=0){
						searchPLotAdapter = new SearchPLotAdapter(SearchPlotActivity.this, releaseList);
						listView_areas.setAdapter(searchPLotAdapter);
					}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	public void showProgressDialogSearch(Context mContext) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		// Only the district name is filled in; task 16 is the type refresh waits for.
		DistricInfo districInfo = new DistricInfo();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		districInfo.setDistricName(add_name);
		paramsMap.put("districInfo", districInfo);
		Task mTask = new Task(16, paramsMap);
		MainService.newTask(mTask);
	}
	
	@Override
	protected boolean validateData() {
		
		// No input is checked on this screen; it always reports false.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The name comes from the same list the adapter shows, so position indexes it directly.
		String regionalName = releaseList.get(position).get("regionalName").toString();
		
		// Highlights the tapped row; notifyDataSetChanged redraws it before the screen closes.
		searchPLotAdapter.setSelectedPosition(position);
		searchPLotAdapter.notifyDataSetChanged();
		
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("regionalName",regionalName);
		// setResult hands this intent back to the caller, so the class set on it starts nothing;
		// what matters is the "regionalName" extra.
		intent.setClass(this, GsAddAddressActivity.class);
		intent.putExtras(bundle);
		this.setResult(RESULT_OK, intent);
		finish();
	}
	
}
