/*
 * Owner hub that shows the login state of the stored registered user and sends each entry row to
 * its screen. initView runs in onResume rather than onCreate, so the account text and login button
 * are refreshed whenever the screen comes back to the front. While no user id is stored, onClick
 * sends every row tap to the login screen. The share row queues task 33 behind a loading dialog,
 * and refresh puts that task's result into the content text.
 */
package com.android.app.beautyhouse.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.oa.AccountStateActivity;
import com.android.app.beautyhouse.activity.oa.GoldActivity;
import com.android.app.beautyhouse.activity.oa.MemberVipYesActivity;
import com.android.app.beautyhouse.activity.oa.OwnerCityActivity;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 房东专区（我的）：登录状态，账户、金币、城市、优惠券、个人设置和分享的入口
 */
public class OwnerActivity extends BaseActivity {
	private TextView account_tv, content;
	private Button go_login_btn;
	private LinearLayout vip_yes_ll, gold_ll, city_ll, coupons, account_state_ll, tell_friends_ll;
	/**
	 * Re-read in initView on each resume. onClick uses it both to gate the entry rows and to
	 * supply the id sent with task 33.
	 */
	private RegisteredUser user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_owner);
		findViewById();
		setOnClickListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reading the user again here lets a login finished in OwnerLogin show up as soon as this
		// screen returns.
		initView();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		account_tv = (TextView) findViewById(R.id.account_tv);
		content = (TextView) findViewById(R.id.content);
		go_login_btn = (Button) findViewById(R.id.go_login_btn);
		vip_yes_ll = (LinearLayout) findViewById(R.id.vip_yes_ll);
		gold_ll = (LinearLayout) findViewById(R.id.gold_ll);
		city_ll = (LinearLayout) findViewById(R.id.city_ll);
		coupons = (LinearLayout) findViewById(R.id.coupons);
		account_state_ll = (LinearLayout) findViewById(R.id.account_state_ll);
		tell_friends_ll = (LinearLayout) findViewById(R.id.tell_friends_ll);
	}

	@Override
	protected void initView() {
		tvTitle.setText("房东专区");
		user = InitApplication.mSpUtil.getRegisteredUser();
		// Logged in means there is a stored user and its id is non-null. A stored user with a null
		// id still shows 未登录 and the login button.
		boolean login = user != null && user.getId() != null;
		account_tv.setText(login ? "账号：" + user.getPhone() : "未登录");
		go_login_btn.setVisibility(login ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void setOnClickListener() {
		go_login_btn.setOnClickListener(this);
		vip_yes_ll.setOnClickListener(this);
		gold_ll.setOnClickListener(this);
		city_ll.setOnClickListener(this);
		coupons.setOnClickListener(this);
		account_state_ll.setOnClickListener(this);
		tell_friends_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every view except the login button needs a login; without one the tap opens OwnerLogin
		// and returns. This is why user.getId() in the share case is never reached with a null
		// user.
		if (v.getId() != R.id.go_login_btn && (user == null || user.getId() == null)) {
			openActivity(OwnerLogin.class);
			return;
		}
		switch (v.getId()) {
		case R.id.go_login_btn:
			openActivity(OwnerLogin.class);
			break;
		case R.id.vip_yes_ll:
			openActivity(MemberVipYesActivity.class);
			break;
		case R.id.gold_ll:
			openActivity(GoldActivity.class);
			break;
		case R.id.city_ll:
			openActivity(OwnerCityActivity.class);
			break;
		case R.id.coupons:
			openActivity(MyCouponsActivity.class);
			break;
		case R.id.account_state_ll:
			openActivity(AccountStateActivity.class);
			break;
		case R.id.tell_friends_ll:
			// The layout is set after show so that the progress view fills the dialog; refresh
			// dismisses this dialog when task 33 answers.
			mDialog = new AlertDialog.Builder(this).create();
			mDialog.show();
			mDialog.setContentView(R.layout.loading_progressbar_dialog);
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("registeredUserId", user.getId());
			MainService.newTask(new Task(33, paramsMap));
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task number and param[1] the result map. Only task 33 is handled, so
		// results for other tasks leave mDialog untouched.
		int type = (Integer) param[0];
		if (type == 33) {
			mDialog.dismiss();
			Map<String, Object> map = (Map<String, Object>) param[1];
			// Text is shown only when the network flag is set and the map holds a non-null
			// "result". No network, a null map or a missing result all lead to the failure toast.
			if (ConstantsUtil.NetworkStatus && map != null && map.get("result") != null) {
				content.setText(map.get("result").toString());
			} else {
				Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected boolean validateData() {
		return false;
	}
}
