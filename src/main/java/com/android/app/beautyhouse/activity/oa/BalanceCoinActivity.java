/*
 * Performs a gold-coin exchange or gift for the stored user. The caller passes the displayed
 * balance as text in balance_gold and a mode in rechangeType: 1 for exchange, or 2 for gift, which
 * also reveals the recipient field. On opening, task 29 fetches the coin configuration. On the
 * next-step button, validateData checks the amount against the balance and
 * showProgressDialogExchange then submits task 24. refresh handles both answers and closes the
 * screen after a successful task 24.
 */
package com.android.app.beautyhouse.activity.oa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.CoinConfigureAdapter;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.CoinConfigure;
import com.android.app.beautyhouse.model.GoldCoinInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceCoinActivity extends BaseActivity {
	private TextView tvTitle, coin_number_tv;
	private EditText recharge_coin_et, partyB_et;
	private LinearLayout partyB_ll;
	private Button next_steps_btn;
	private ImageButton btnReturn;
	/**
	 * recharge_coin is the raw amount text, balance_gold the balance text from the intent, and
	 * partyB the recipient entered for a gift.
	 */
	String recharge_coin, id, balance_gold, partyB;
	private CoinConfigureAdapter coinConfigureAdapter;
	/**
	 * 1 for exchange, 2 for gift; 0 when the extra is absent, in which case neither the title nor
	 * the recipient row is changed and sign 0 is sent.
	 */
	private int rechangeType;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.balance_coin);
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
		coin_number_tv = (TextView) findViewById(R.id.coin_number_tv);
		recharge_coin_et = (EditText) findViewById(R.id.recharge_coin_et);
		partyB_ll = (LinearLayout) findViewById(R.id.partyB_ll);
		partyB_et = (EditText) findViewById(R.id.partyB_et);
		next_steps_btn = (Button) findViewById(R.id.next_steps_btn);
	}

	/**
	 * 初始化控件值
	 */
	@Override
	protected void initView() {
		btnReturn.setVisibility(View.VISIBLE);

		balance_gold = getIntent().getStringExtra("balance_gold");
		coin_number_tv.setText(balance_gold);

		rechangeType = getIntent().getIntExtra("rechangeType", 0);

		if (rechangeType == 1) {
			tvTitle.setText("兑换");
		} else if (rechangeType == 2) {
			tvTitle.setText("赠送");
			partyB_ll.setVisibility(View.VISIBLE);
		}

		RegisteredUser registeredUser = InitApplication.mSpUtil.getRegisteredUser();
		if (registeredUser == null) {
			registeredUser = new RegisteredUser();
		}
		id = registeredUser.getId();
		// The loading dialog and the configuration request start as soon as the views are filled.
		showProgressDialog(this);
	}

	/**
	 * 设置点击事件监听
	 */
	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		next_steps_btn.setOnClickListener(this);
	}

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// 返回
		case R.id.imgBtnReturn:
			finish();
			break;

		case R.id.next_steps_btn:
			// 校验数据是否正确
			if (validateData()) {
				// rechangeType becomes the request's sign, which decides whether a recipient is
				// included.
				showProgressDialogExchange(this, rechangeType, id);
			}
			break;
		}
	}

	;

	/**
	 * 核心业务
	 */
	@Override
	public void refresh(Object... param) {
		// param[0] is the task type and param[1] that task's result.
		int type = (Integer) param[0];
		Intent intent = new Intent();
		switch (type) {
		case 24:// 兑换充值
			// Both task answers close the shared mDialog before anything else.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				Map<String, Object> map = (Map<String, Object>) param[1];
				String result = map.get("result").toString();
				if (result.equals("-1")) {
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！",
							Toast.LENGTH_SHORT).show();
				} else if (result.equals("0")) {
					Toast.makeText(getApplicationContext(), "请求成功！",
							Toast.LENGTH_SHORT).show();
					finish();
				} else {
					// Any result other than -1 or 0 gets this one message in both modes.
					Toast.makeText(getApplicationContext(), "请求失败，只能转增给注册用户！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 29:// 金币配置(释放金币配置)
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				List<Map<String, Object>> releaseList = (ArrayList<java.util.Map<String, Object>>) param[1];
				// A null or empty list leaves coinConfigureAdapter as it was.
				if (releaseList != null && releaseList.size() != 0) {
					coinConfigureAdapter = new CoinConfigureAdapter(this,
							releaseList);
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * 校验数据
	 */
	@Override
	protected boolean validateData() {
		// Starts valid and is cleared by either failed check; each failure shows its own toast.
		boolean pa = true;
		recharge_coin = recharge_coin_et.getText().toString();
		// 判断兑换数是否填写
		if (TextUtils.isEmpty(recharge_coin)) {
			Toast.makeText(getApplication(), "请按上述规则输入赠送金币数！",
					Toast.LENGTH_SHORT).show();
			pa = false;
		} else {
			// 将填写的兑换数转换成int，余额转换成float
			int rechangeCoin = StringUtils.stringTolnt(recharge_coin);
			// The balance is rounded to the nearest whole coin before comparing: balance "10.6"
			// rounds to 11, so an amount of 11 passes, while "10.4" rounds to 10 and 11 is
			// refused.
			float balanceGold = StringUtils.stringToFloat(balance_gold);
			// 将四舍五入转成int类型
			int b = Math.round(balanceGold);
			// 判断兑换数不能大于余额
			if (rechangeCoin > b) {
				Toast.makeText(getApplicationContext(), "兑换数不能大于余额！",
						Toast.LENGTH_SHORT).show();
				pa = false;
			}
		}
		return pa;
	}

	public void showProgressDialogExchange(Context mContext, Integer sign,
			String id) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);

		GoldCoinInfo goldCoinInfo = new GoldCoinInfo();
		Map<String, Object> paramsMap = new HashMap<String, Object>();

		goldCoinInfo.setRegisteredUserId(id);
		goldCoinInfo.setSign(sign);
		// The recipient is read only in gift mode; in other modes partyB stays unset on the
		// request.
		if (sign == 2) {
			partyB = partyB_et.getText().toString();
			goldCoinInfo.setPartyB(partyB);
		}
		// The amount is read from the view again here instead of reusing the value validateData
		// parsed.
		recharge_coin = recharge_coin_et.getText().toString();
		goldCoinInfo.setNumber(StringUtils.stringTolnt(recharge_coin));
		paramsMap.put("goldCoinInfo", goldCoinInfo);
		Task mTask = new Task(24, paramsMap);
		MainService.newTask(mTask);
	}

	// 显示加载框并请求金币配置。
	public void showProgressDialog(Context mContext) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);

		// An empty CoinConfigure is the query object for task 29.
		CoinConfigure coinConfigure = new CoinConfigure();
		Map<String, Object> paramsMap = new HashMap<String, Object>();

		paramsMap.put("coinConfigure", coinConfigure);
		Task mTask = new Task(29, paramsMap);
		MainService.newTask(mTask);
	}
}
