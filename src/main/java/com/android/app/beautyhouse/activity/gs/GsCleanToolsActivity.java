/*
 * Shows a three-cell grid of supply options and returns the tapped option's label to the caller as
 * an activity result. The integer extra "type" picks the title and also which position stored in
 * InitApplication.mSpUtil preselects a cell and later records the choice, so type 1 and the other
 * types keep separate saved selections.
 */
package com.android.app.beautyhouse.activity.gs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.CleanToolsAdapter;
import com.android.app.beautyhouse.app.InitApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GsCleanToolsActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private ImageButton btnReturn;
	private CleanToolsAdapter cleanToolsAdapter;
	private GridView gridview;
	private ArrayList<Map<String, Object>> meumList;
	private RadioButton check_RadBtn;
	private int type;
	/**
	 * Labels for the three grid cells, in display order; initView reads exactly indices 0 to 2, so
	 * adding a label also means raising the loop bound there.
	 */
	private String ItemText[] = {"我家里有","阿姨代买\n凭发票支付","我来准备"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_cleaning_tools);
		findViewById();
		initView();
		setOnClickListener();
	}
	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		gridview = (GridView) findViewById(R.id.GridView);
	}

	@Override
	protected void initView() {
		// A missing extra gives 0, which leaves the title unchanged and, like type 2, uses the
		// cleaning-tools position below.
		type = getIntent().getIntExtra("type", 0);
		if (type == 1) {
			tvTitle.setText("消耗品");
		}else if (type == 2) {
			tvTitle.setText("保洁套装");
		}
		// 0 is View.VISIBLE, so the back button shows on this screen.
		btnReturn.setVisibility(0);
		// 生成动态数组，加入数据
		meumList = new ArrayList<Map<String, Object>>();
		// Each row map holds only the "ItemText" key, which onItemClick reads back by position.
		for (int i = 0; i < 3; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemText", ItemText[i]);
			meumList.add(map);
		}
		cleanToolsAdapter = new CleanToolsAdapter(this,meumList);
		// Restores the last saved choice for this type so the grid opens with that cell marked.
		if (type == 1) {
			cleanToolsAdapter.setSelectedPosition(InitApplication.mSpUtil.getConsumblesPosition());
		}else{
			cleanToolsAdapter.setSelectedPosition(InitApplication.mSpUtil.getCleanToolsPosition());
		}
		
		gridview.setAdapter(cleanToolsAdapter);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		gridview.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.imgBtnReturn:
			this.finish();
			break;

		default:
			break;
		}
	}
	@Override
	public void refresh(Object... param) {
		
	}

	@Override
	protected boolean validateData() {
		return false;
	}

	/**
	 * 传回哪一个被点击了
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		String ItemText = meumList.get(position).get("ItemText").toString();
		// Marks and redraws the tapped cell, then saves its position under the same type split
		// used in initView, so reopening with the same type preselects it.
		cleanToolsAdapter.setSelectedPosition(position);
		cleanToolsAdapter.notifyDataSetChanged();
		if (type == 1) {
			InitApplication.mSpUtil.SetConsumblesPosition(position);
		}else{
			InitApplication.mSpUtil.setCleanToolsPosition(position);
		}
		intent.setClass(GsCleanToolsActivity.this, GsViewTemporaryCleanActivity.class);
		bundle.putString("ItemText", ItemText);
		intent.putExtras(bundle);
		// The caller gets RESULT_OK with the label under "ItemText"; the class set on the intent
		// plays no part in delivering a result.
		this.setResult(RESULT_OK, intent);
		GsCleanToolsActivity.this.finish();
	}
}
