/*
 * Lets the signed-in user edit name, gender and birthday and saves them through a background task.
 * onCreate binds the views, fills them from the RegisteredUser held by InitApplication.mSpUtil,
 * and only then attaches the listeners. Tapping the birthday row sets the picker's start date to
 * today and opens a date picker; the chosen date is written into birthday_tv as text. The save
 * button copies the text fields into the id/userId/memberName/sex/birthday fields, shows a loading
 * dialog and submits task 27. When refresh gets type 27 with result "0", those same fields are
 * written back to local storage and the screen closes.
 */
package com.android.app.beautyhouse.activity.oa;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AccountStateActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {
	/*
	 * 控件
	 */
	private ImageView btnReturn;
	private TextView userId_tv,birthday_tv;
	private LinearLayout birthday_ll;
	private Button save_btn;
	private RadioGroup genderGroup;
	private RadioButton femaleButton, maleButton;
	private EditText member_name_et;
	/**
	 * Date the picker opens on; mMonth is zero-based as in Calendar, so March is 2.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * DATE_DIALOG_ID is passed to showDialog and matched in onCreateDialog; SHOW_DATAPICK is the
	 * handler message code that leads to that call.
	 */
	private static final int DATE_DIALOG_ID = 1;
	private static final int SHOW_DATAPICK = 0;
	/*
	 * 变量
	 */
	String id,userId,memberName,sex = "女",birthday;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_state);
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
		btnReturn = (ImageView) findViewById(R.id.imgBtnReturn);
		userId_tv = (TextView) findViewById(R.id.userId_tv);
		birthday_ll = (LinearLayout) findViewById(R.id.birthday_ll);
		birthday_tv = (TextView) findViewById(R.id.birthday_tv);
		save_btn = (Button) findViewById(R.id.save_btn);
		genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
		femaleButton = (RadioButton) findViewById(R.id.femaleButton);
		maleButton = (RadioButton) findViewById(R.id.maleButton);
		member_name_et = (EditText) findViewById(R.id.member_name_et);
	}

	/**
	 * 初始化控件值
	 */
	@Override
	protected void initView() {
		tvTitle.setText("个人设置");
		btnReturn.setVisibility(View.VISIBLE);

		RegisteredUser registeredUser = InitApplication.mSpUtil.getRegisteredUser();
		if (registeredUser == null) {
			// A missing stored user yields an empty one, so the getters below fill the views with
			// whatever defaults RegisteredUser holds.
			registeredUser = new RegisteredUser();
		}
		id = registeredUser.getId();
		userId = registeredUser.getPhone();
		userId_tv.setText(userId);
		
		memberName = registeredUser.getUserName();
		member_name_et.setText(memberName);
		
		birthday = registeredUser.getBirthday();
		birthday_tv.setText(birthday);
		sex = registeredUser.getSex();
		// Only the exact text "女" checks the female button. Null or any other value checks male.
		// The group listener is attached after initView, so this setChecked does not pass through
		// onCheckedChanged; in the male case sex is set to the male label to match the shown button.
		if(sex != null && sex.equals("女")){
			femaleButton.setChecked(true);
		}else{
			maleButton.setChecked(true);
			sex = maleButton.getText().toString();
		}

	}

	/**
	 * 设置点击事件监听
	 */
	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		save_btn.setOnClickListener(this);
		// 给单选框设置监听
		genderGroup.setOnCheckedChangeListener(this);
		birthday_ll.setOnClickListener(this);
	}

	/**
	 * 核心业务
	 */
	@Override
	public void refresh(Object... param) {
		// param[0] is the task type and param[1] the result map of that task.
		int type = (Integer) param[0];
		Intent intent = new Intent();
		switch (type) {
		case 27:
			// Closes the loading dialog opened by showProgressDialog before any outcome is
			// reported, so a failure does not leave it on screen.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				Map<String, String> map = (Map<String, String>) param[1];

				String result = map.get("result").toString();
				if (result.equals("-1")) {
					Toast.makeText(getApplicationContext(),
							"连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT)
							.show();
				} else if (result.equals("0")) {
					Toast.makeText(getApplicationContext(),
							"保存成功！",
							Toast.LENGTH_SHORT).show();
					// Rebuilt from the fields as they stood when save was tapped, adding id, which
					// the request itself did not carry.
					RegisteredUser registeredUser = new RegisteredUser();
					registeredUser.setId(id);
					registeredUser.setPhone(userId);
					registeredUser.setBirthday(birthday);
					registeredUser.setSex(sex);
					registeredUser.setUserName(memberName);
					InitApplication.mSpUtil.setRegisteredUser(registeredUser);
					finish();
				} else {
					Toast.makeText(getApplicationContext(),
							"保存失败！",
							Toast.LENGTH_SHORT).show();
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
		// Not called by the save flow; the save click submits without checking input.
		return false;
	}

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:// 返回
			finish();
			break;
		case R.id.birthday_ll:
			// Sets the start date to today on each tap, before the message asks for the dialog.
			setDateTime();
			Message msg = new Message();
			msg.what = SHOW_DATAPICK;
			dateandtimeHandler.sendMessage(msg);
			break;
		case R.id.save_btn:
			// Name and birthday are read from the views only here, just before the task is built;
			// sex is already current through onCheckedChanged.
			birthday = birthday_tv.getText().toString();
			memberName = member_name_et.getText().toString();
			showProgressDialog(this);
			break;
		}
	}

	// 单选框选中监听事件
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 根据选中的按钮记录性别
		if (checkedId == femaleButton.getId()) {
			// Stores the button's visible label rather than an id; initView compares the stored
			// value against "女" when restoring.
			sex = femaleButton.getText().toString();
		} else if (checkedId == maleButton.getId()) {
			sex = maleButton.getText().toString();
		}
	}

	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	private void updateDateDisplay() {
		// Formats year-month-day with a two-digit month and day; the picker month is zero-based
		// and gets 1 added, so year 1990, monthOfYear 2, day 5 gives 1990-03-05.
		birthday_tv
				.setText(new StringBuilder().append(mYear).append("-")
						.append(((mMonth + 1) < 10) ? ("0" + (mMonth + 1)) : (mMonth + 1))
						.append("-").append((mDay < 10) ? ("0" + mDay) : mDay));
	}

	/**
	 * 设置日期
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Copies the picked date into the fields and rewrites birthday_tv; the birthday field
			// itself is only read back from the view on save.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};
	/** 日期控件 */
	Handler dateandtimeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 设置日期
			case SHOW_DATAPICK:
				// showDialog routes DATE_DIALOG_ID to onCreateDialog below.
				showDialog(DATE_DIALOG_ID);
				break;
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// Opens on mYear/mMonth/mDay and reports the confirmed date to mDateSetListener.
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);

		}
		// Any other id gets no dialog.
		return null;
	}
	public void showProgressDialog(Context mContext) {
		// mDialog is shared with refresh, which dismisses it when task 27 answers; setCancelable
		// lets the user close it early.
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		
		// The request user carries phone, name, sex and birthday, but no id.
		RegisteredUser registeredUser = new RegisteredUser();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		
		registeredUser.setPhone(userId);
		registeredUser.setUserName(memberName);
		registeredUser.setSex(sex);
		registeredUser.setBirthday(birthday);
		paramsMap.put("registeredUser", registeredUser);
		Task mTask = new Task(27, paramsMap);
		MainService.newTask(mTask);
	}
}
