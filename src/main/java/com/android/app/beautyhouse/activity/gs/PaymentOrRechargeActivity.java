/*
 * Pays for an order or tops up the account, depending on paymentOrRechargeType from the intent.
 * Type 1 shows the order, loads the balance with task 20, and on confirm pays through the WeChat
 * SDK, task 28 or task 32, according to the checked radio button. Tasks 28 and 32 pass along any
 * coupon deduction received by broadcast. Other types hide the payment and coupon controls and
 * send the preset or typed amount as task 21. Each task opens a loading dialog that refresh
 * dismisses, and a WeChat success broadcast queues task 30.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.activity.CouponsActivity;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.RechargeInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.StringUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付订单（paymentOrRechargeType 1：余额 任务28 / 线下 任务32 / 微信 SDK，可用优惠券）或充值
 * （2：会员套餐，3：输入金额；任务21）
 */
public class PaymentOrRechargeActivity extends BaseActivity {
	private TextView pay_money_tv, balance_account_tv, coupons;
	private EditText pay_money_et;
	private RadioGroup pay_way_radio_group;
	private Button confirm_btn;
	/**
	 * 1 means order payment, 2 a preset package, and any other value a free amount. It is set once
	 * in initView and read by onClick and validateData.
	 */
	private int paymentOrRechargeType;
	private String orderId, userId;
	/**
	 * Coupon amount taken from the COUPONS broadcast. It stays 0 until one arrives and is sent
	 * with tasks 28 and 32.
	 */
	private Double deductions = 0d;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_or_recharge);
		findViewById();
		initView();
		setOnClickListener();
		// Both actions arrive in handleReceiver: one brings the coupon amount, the other the
		// WeChat pay result.
		registerReceiver(new String[] { "COUPONS", "ACTION_WXPAYSUCCESS" });
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		pay_money_tv = (TextView) findViewById(R.id.pay_money_tv);
		balance_account_tv = (TextView) findViewById(R.id.balance_account_tv);
		coupons = (TextView) findViewById(R.id.coupons);
		pay_money_et = (EditText) findViewById(R.id.pay_money_et);
		pay_way_radio_group = (RadioGroup) findViewById(R.id.pay_way_radio_group);
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
	}

	@Override
	protected void initView() {
		btnReturn.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		// A missing extra defaults to 3, the free-amount recharge.
		paymentOrRechargeType = intent.getIntExtra("paymentOrRechargeType", 3);
		orderId = intent.getStringExtra("orderId");
		RegisteredUser user = InitApplication.mSpUtil.getRegisteredUser();
		// userId stays null when no user is stored, and is then put into the task parameters as
		// null.
		userId = user == null ? null : user.getId();
		if (paymentOrRechargeType == 1) {
			tvTitle.setText("订单支付");
			pay_money_tv.setText("订单号：" + orderId);
			pay_money_et.setVisibility(View.GONE);
			showProgressDialog();
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			RegisteredUser registeredUser = new RegisteredUser();
			registeredUser.setId(userId);
			paramsMap.put("registeredUser", registeredUser);
			// The balance request is sent with type 0. On success, refresh case 20 shows the
			// returned "account" value.
			paramsMap.put("paymentOrRechargeType", 0);
			MainService.newTask(new Task(20, paramsMap));
		} else {
			tvTitle.setText("充值");
			pay_way_radio_group.setVisibility(View.GONE);
			coupons.setVisibility(View.GONE);
			if (paymentOrRechargeType == 2) {
				pay_money_tv.setText(intent.getStringExtra("configName") + "：充" + intent.getStringExtra("chargeMoney")
						+ "元 送" + intent.getStringExtra("giveMoney") + "元");
				// For a package the amount is copied from chargeMoney and the field is disabled,
				// so validateData and task 21 read the preset value. For example, chargeMoney
				// "100" is sent as money 100.0.
				pay_money_et.setText(intent.getStringExtra("chargeMoney"));
				pay_money_et.setEnabled(false);
			} else {
				pay_money_tv.setText("请输入充值金额");
			}
		}
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		coupons.setOnClickListener(this);
		confirm_btn.setOnClickListener(this);
	}

	private void showProgressDialog() {
		// Shared by every task path. refresh dismisses mDialog without checking the task, so each
		// path that queues a task must call this first.
		mDialog = new AlertDialog.Builder(this).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.coupons:
			startActivity(new Intent(this, CouponsActivity.class));
			break;
		case R.id.confirm_btn:
			// Only a recharge can fail validation here; order payment always passes.
			if (!validateData()) {
				break;
			}
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			if (paymentOrRechargeType != 1) {
				RechargeInfo rechargeInfo = new RechargeInfo();
				rechargeInfo.setMemberId(userId);
				rechargeInfo.setMoney(StringUtils.StringTodouble(pay_money_et.getText().toString()));
				rechargeInfo.setSign(1);
				paramsMap.put("rechargeInfo", rechargeInfo);
				paramsMap.put("signType", 1);
				showProgressDialog();
				MainService.newTask(new Task(21, paramsMap));
			} else if (pay_way_radio_group.getCheckedRadioButtonId() == R.id.wx_pay) {
				// 由微信客户端支付，结果经 WXPayEntryActivity 广播 ACTION_WXPAYSUCCESS 回来
				IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
				PayReq req = new PayReq();
				req.appId = "YOUR_WX_APP_ID";
				req.extData = orderId;
				// When sendReq returns false, a toast says the payment did not finish. This path
				// opens no dialog; one opens only when a success broadcast later queues task 30.
				if (!api.sendReq(req)) {
					Toast.makeText(getApplicationContext(), "微信支付未完成，订单未支付", Toast.LENGTH_SHORT).show();
				}
			} else if (pay_way_radio_group.getCheckedRadioButtonId() == R.id.cash_pay) {
				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setId(orderId);
				orderInfo.setRegisteredUserId(userId);
				orderInfo.setDeductions(deductions);
				paramsMap.put("orderInfo", orderInfo);
				showProgressDialog();
				MainService.newTask(new Task(28, paramsMap));
			} else {
				paramsMap.put("orderId", orderId);
				paramsMap.put("registeredUserId", userId);
				paramsMap.put("deductions", deductions);
				showProgressDialog();
				MainService.newTask(new Task(32, paramsMap));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		if ("COUPONS".equals(intent.getAction())) {
			// A COUPONS broadcast without couponsmoney resets the deduction to 0. For example, 5.0
			// shows 优惠券抵扣 5.0 元.
			deductions = intent.getDoubleExtra("couponsmoney", 0d);
			coupons.setText("优惠券抵扣 " + deductions + " 元");
		} else if ("ACTION_WXPAYSUCCESS".equals(intent.getAction()) && intent.getIntExtra("payCode", 1) == 0) {
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setId(orderId);
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("orderInfo", orderInfo);
			paramsMap.put("payType", 1);
			showProgressDialog();
			MainService.newTask(new Task(30, paramsMap));
		}
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		// The dialog is dismissed before anything is checked, relying on every task having opened
		// mDialog.
		mDialog.dismiss();
		Map<String, Object> map = (Map<String, Object>) param[1];
		// A null map, no network or a result of "-1" are all treated as a server connection
		// failure. String.valueOf turns a missing result into "null", which then counts as a plain
		// failure in the switch below.
		if (!ConstantsUtil.NetworkStatus || map == null || "-1".equals(String.valueOf(map.get("result")))) {
			Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only "0" counts as success; an Integer 0 also becomes "0" through String.valueOf.
		boolean ok = "0".equals(String.valueOf(map.get("result")));
		switch (type) {
		case 20:
			if (ok) {
				balance_account_tv.setText("账户余额：" + map.get("account") + " 元");
			}
			break;
		case 21:
			Toast.makeText(getApplicationContext(), ok ? "充值成功" : "充值失败", Toast.LENGTH_SHORT).show();
			if (ok) {
				// RESULT_OK tells a caller that used startActivityForResult that the recharge went
				// through.
				setResult(RESULT_OK, new Intent());
				finish();
			}
			break;
		case 28:
		case 30:
		case 32:
			// A failed task 28 gets its own message, while tasks 30 and 32 share 支付失败.
			Toast.makeText(getApplicationContext(), ok ? "支付成功" : type == 28 ? "余额不足或订单已支付" : "支付失败",
					Toast.LENGTH_SHORT).show();
			if (ok) {
				// On success the ACTION_Myoders broadcast is sent before the screen closes.
				sendBroadcast(new Intent("ACTION_Myoders"));
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean validateData() {
		// Applies only to recharges: an amount of 0 or below is rejected (for example 0), while 50
		// passes.
		if (paymentOrRechargeType != 1 && StringUtils.StringTodouble(pay_money_et.getText().toString()) <= 0) {
			Toast.makeText(getApplicationContext(), "请输入充值金额", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
