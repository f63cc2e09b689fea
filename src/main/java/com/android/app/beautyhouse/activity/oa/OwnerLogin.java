/*
 * Logs an owner in with a phone number and an SMS code. Both buttons first call validateData,
 * which only checks the phone length. startTask then queues task 3 (send code) or task 4 (log in)
 * with a RegisteredUser, behind a loading dialog. refresh dismisses the dialog and reads the
 * result. A successful task 4 copies the stored user's id and token into the "info" preferences,
 * broadcasts loginSuccess and closes.
 */
package com.android.app.beautyhouse.activity.oa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

/**
 * 手机号加短信验证码登录：任务 3 发验证码，任务 4 登录；登录后记下 user_id、token 并广播 loginSuccess
 */
public class OwnerLogin extends BaseActivity {
	private EditText my_phone_et, code_et;
	private Button get_identifying_code, login_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.owner_login);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		my_phone_et = (EditText) findViewById(R.id.my_phone_et);
		code_et = (EditText) findViewById(R.id.code_et);
		get_identifying_code = (Button) findViewById(R.id.get_identifying_code);
		login_button = (Button) findViewById(R.id.login_button);
	}

	@Override
	protected void initView() {
		tvTitle.setText("登录");
		btnReturn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		get_identifying_code.setOnClickListener(this);
		login_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.get_identifying_code:
			if (validateData()) {
				// The code is null for task 3; sending a code needs only the phone.
				startTask(3, null);
			}
			break;
		case R.id.login_button:
			if (validateData()) {
				// The code is trimmed but not validated, so an empty code still goes to task 4.
				startTask(4, code_et.getText().toString().trim());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Both tasks share this method, so refresh always finds an open mDialog to dismiss.
	 */
	private void startTask(int taskId, String code) {
		mDialog = new AlertDialog.Builder(this).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		RegisteredUser user = new RegisteredUser();
		user.setPhone(my_phone_et.getText().toString().trim());
		user.setCode(code);
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("registeredUser", user);
		MainService.newTask(new Task(taskId, paramsMap));
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		mDialog.dismiss();
		// With no network the result map is never read.
		if (!ConstantsUtil.NetworkStatus) {
			Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Requires param[1] to be a map that holds a non-null "result".
		String result = ((Map<String, Object>) param[1]).get("result").toString();
		// "-1" means a connection failure for either task. For task 3, "0" toasts 验证码已发送 and any
		// other value 获取验证码失败.
		if (result.equals("-1")) {
			Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
		} else if (type == 3) {
			Toast.makeText(getApplicationContext(), result.equals("0") ? "验证码已发送" : "获取验证码失败", Toast.LENGTH_SHORT).show();
		} else if (type == 4 && result.equals("0")) {
			// The user is read back from mSpUtil, not from the response map. A null token is
			// stored as an empty string.
			RegisteredUser user = InitApplication.mSpUtil.getRegisteredUser();
			getSharedPreferences("info", 0).edit().putString("user_id", user.getId())
					.putString("token", user.getToken() == null ? "" : user.getToken()).commit();
			sendBroadcast(new Intent("loginSuccess"));
			Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
			finish();
		} else if (type == 4) {
			Toast.makeText(getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected boolean validateData() {
		// Only the trimmed length is checked, not the characters: any 11 characters pass, and 10
		// fail.
		if (my_phone_et.getText().toString().trim().length() != 11) {
			Toast.makeText(getApplicationContext(), "请输入11位手机号", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
