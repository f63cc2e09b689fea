/*
 * Shows a fixed page for range hood cleaning, with a set title and price text. Its only action is
 * the return button, which acts on the "flag" intent extra.
 */
package com.android.app.beautyhouse.activity.gs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;

public class GsViewWashHoodActivity extends BaseActivity
{
	private ImageButton btnReturn;
	private TextView reserve_hint_TV;
	private int flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_view_floor_maintenance);
		findViewById();
		initView();
		setOnClickListener();
	}
	
	protected void findViewById()
	{
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		btnReturn = (ImageButton)findViewById(R.id.imgBtnReturn);
		reserve_hint_TV = (TextView)findViewById(R.id.reserve_hint_TV);
	}

	protected void initView() 
	{
		tvTitle.setText("油烟机清洗");
		btnReturn.setVisibility(View.VISIBLE);
		reserve_hint_TV.setText("中式：120元/台；欧式：140元/台");
		flag = getIntent().getIntExtra("flag",0);
	}
	protected void setOnClickListener() 
	{
		btnReturn.setOnClickListener(this);
	}
	/**
	 * Only the return button has this listener; flag 2 opens GsViewFullServiceActivity first, and
	 * the final finish runs for every flag.
	 */
	public void onClick(View v)
	{
		if(flag==1){
			this.finish();
		}
		else if(flag==2){
			Intent intent = new Intent(this,GsViewFullServiceActivity.class);
			startActivity(intent);
		}
		this.finish();
	}
	/**
	 * No tasks are sent from this screen, so there is nothing to display.
	 */
	@Override
	public void refresh(Object... param) {
		
	}
	/**
	 * Always returns false; this screen has no form to check.
	 */
	@Override
	protected boolean validateData() {
		return false;
	}
}
