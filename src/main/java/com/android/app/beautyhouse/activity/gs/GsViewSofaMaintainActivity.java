/*
 * Info screen for sofa care: it shows a fixed title and price hint, and its back button closes it,
 * first opening the full service list when the launching intent's "flag" is 2.
 */
package com.android.app.beautyhouse.activity.gs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;

/**
 * 沙发保养界面
 * 
 */
public class GsViewSofaMaintainActivity extends BaseActivity {

	private ImageButton btnReturn;
	private TextView reserve_hint_TV;
	private int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_view_floor_maintenance);

		findViewById();
		initView();
		setOnClickListener();

	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		reserve_hint_TV = (TextView) findViewById(R.id.reserve_hint_TV);
	}

	@Override
	protected void initView() {
		tvTitle.setText("沙发保养");
		btnReturn.setVisibility(View.VISIBLE);
		reserve_hint_TV.setText("单座，80元/套；双座，160元/套");

		flag = getIntent().getIntExtra("flag", 0);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the back button has this listener, so every click leads to finish().
		if (flag == 1) {
			finish();
		} else if (flag == 2) {
			Intent intent = new Intent(GsViewSofaMaintainActivity.this,
					GsViewFullServiceActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void refresh(Object... param) {

	}

	@Override
	protected boolean validateData() {
		// Always returns false, since the screen has no input to check.
		return false;
	}

}
