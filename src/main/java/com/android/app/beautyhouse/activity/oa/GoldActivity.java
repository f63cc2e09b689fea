/*
 * Shows the stored user's gold balance and links to the exchange, gift and trade-record screens.
 * initView looks up the user id and submits task 19, and refresh writes the returned gold value
 * into balance_gold_tv after normalising it. The exchange and gift rows pass that displayed text,
 * not a fresh query, to BalanceCoinActivity together with rechangeType 1 or 2.
 */
package com.android.app.beautyhouse.activity.oa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.HashMap;
import java.util.Map;

public class GoldActivity extends BaseActivity{
	private TextView balance_gold_tv;
	private LinearLayout balances_of_coin_ll, recharge_coin_ll, partyB_ll,gold_trade_ll;
	private ImageButton btnReturn;
	String balance_gold,id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.owner_gold);
		findViewById();
		initView();
		setOnClickListener();
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		balances_of_coin_ll = (LinearLayout) findViewById(R.id.balances_of_coin_ll);
		balance_gold_tv = (TextView) findViewById(R.id.balance_gold_tv);
		recharge_coin_ll = (LinearLayout) findViewById(R.id.recharge_coin_ll);
		partyB_ll = (LinearLayout) findViewById(R.id.partyB_ll);
		gold_trade_ll =(LinearLayout) findViewById(R.id.gold_trade_ll); 
	}

	/**
	 * 初始化控件值
	 */
	@Override
	protected void initView() {
		tvTitle.setText("金币活动");
		btnReturn.setVisibility(View.VISIBLE);
		
		RegisteredUser registeredUser = InitApplication.mSpUtil.getRegisteredUser();
		if (registeredUser == null) {
			// Without a stored user, id comes from an empty RegisteredUser and is still sent with
			// the query.
			registeredUser = new RegisteredUser();
		}
		id = registeredUser.getId();
		//采用查询参数id方式
		showProgressDialog(this, id);
	}

	/**
	 * 设置点击事件监听
	 */
	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		balances_of_coin_ll.setOnClickListener(this);
		recharge_coin_ll.setOnClickListener(this);
		partyB_ll.setOnClickListener(this);
		gold_trade_ll.setOnClickListener(this);
	}

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		//返回 
		case R.id.imgBtnReturn:
			finish();
			break;

		//兑换
		case R.id.recharge_coin_ll:
			// Reads the balance from the view, so before task 19 answers this is whatever text the
			// view already held.
			balance_gold = balance_gold_tv.getText().toString();
			intent.setClass(GoldActivity.this,BalanceCoinActivity.class);
			// rechangeType 1 selects exchange mode in BalanceCoinActivity.
			intent.putExtra("rechangeType", 1);
			intent.putExtra("balance_gold", balance_gold);
			startActivity(intent);
			break;
			
		//赠送
		case R.id.partyB_ll:
			balance_gold = balance_gold_tv.getText().toString();
			intent.setClass(GoldActivity.this,BalanceCoinActivity.class);
			// rechangeType 2 selects gift mode, which shows the recipient field there.
			intent.putExtra("rechangeType", 2);
			intent.putExtra("balance_gold", balance_gold);
			startActivity(intent);
			break;
			
		//金币交易明细
		case R.id.gold_trade_ll:
			intent.setClass(GoldActivity.this,GoldTradingRecordsActivity.class);
			startActivity(intent);
			break;
			
			default:
			break;
		}
	};

	/**
	 * 核心业务
	 */
	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Intent intent = new Intent();
		switch (type) {
		case 19:
			// Closes the loading dialog from showProgressDialog before reporting the outcome.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				Map<String, Object> map = (HashMap<String, Object>) param[1];
				String result = map.get("result").toString();
				// Results other than -1 and 0 show nothing and leave the balance text unchanged.
				if (result.equals("-1")) {
					Toast.makeText(getApplicationContext(),
							"连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT)
							.show();
				} else if (result.equals("0")) {
					// Normalised for display: "0.0" becomes "0", any value starting with a minus
					// sign shows as "0" (so "-3.5" gives "0"), and other values such as "12.5" are
					// shown unchanged.
					balance_gold = map.get("gold").toString();
					if (balance_gold.equals("0.0")) {
						balance_gold = map.get("gold").toString().replace(".0", "");
					}
					if(balance_gold.substring(0, 1).equals("-")){
						balance_gold = "0";
					}
					balance_gold_tv.setText(balance_gold);
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	/**
	 * 校验数据
	 */
	@Override
	protected boolean validateData() {
		return false;
	}
	//显示加载框并查询金币余额。
	public void showProgressDialog(Context mContext, String id) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		
		// Only the id is set on the query user sent with task 19.
		RegisteredUser registeredUser = new RegisteredUser();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		
		registeredUser.setId(id);
		paramsMap.put("registeredUser", registeredUser);
		Task mTask = new Task(19, paramsMap);
		MainService.newTask(mTask);
	}
}
