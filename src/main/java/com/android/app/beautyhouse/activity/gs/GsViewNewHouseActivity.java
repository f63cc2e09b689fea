/*
 * Screen for booking a service order: it collects a service time, an address, a house size and
 * optional extra needs, then sends them as an order through MainService task 8. initView reads the
 * service extras and the logged-in user id, and registers a receiver whose "setaddress" broadcasts
 * fill the address text and id from the "info" preferences. A commit click runs validateData, then
 * showProgressDialog builds an OrderInfo and queues Task 8. refresh(8, map) closes the dialog,
 * re-enables submitting and opens the order status screen when the result is "0". While the user
 * id is null, taps on address, needs or commit go to the login screen instead.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.activity.NotOpenActivity;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.activity.order.OrderStatusCommitActivity;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceAddress;
import com.android.app.beautyhouse.model.ServiceCategory;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.StringUtils;
import com.android.app.beautyhouse.utils.publicTimeSet;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GsViewNewHouseActivity extends BaseActivity {

	private ImageButton btnReturn;
	private TextView show_date_tv, reserve_hint_TV;
	private LinearLayout time_ll,address_ll;
	private Button commit_order_btn;
	/**
	 * SHOW_DATAPICK is the message code dateandtimeHandler reacts to; DATE_DIALOG_ID is the dialog
	 * id that onCreateDialog turns into a date picker.
	 */
	private final int SHOW_DATAPICK = 0;
	private final int DATE_DIALOG_ID = 1;
	private int mYear;

	/* 用来获取月、日 */

	private int mMonth;

	private int mDay;
	private int flag;
	/**
	 * id holds the registered user's id; a null value means no login and gates the address, needs
	 * and commit actions.
	 */
	String id, show_address,
			show_date, individual_needs, house_square;
	String cellName, detailAddress,addressId;
	/**
	 * Request code for the extra needs screen, matched again in onActivityResult.
	 */
	private final int Need = 4;
	String urllink;
	private EditText house_square_et;
	private TextView show_address_tv;
	private TextView individual_needs_tv;
	private String serviceId;
	private String serviceName;
	/**
	 * Blocks a second submit while one is in flight. It is cleared on a commit click and restored
	 * when validation fails or when a task 8 reply arrives.
	 */
	private boolean loadingFlag = true;

	private ReceiverHandler rh;
	SharedPreferences sp;
	private String priceDescription;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_view_new_home_wasteland);

		findViewById();
		initView();

		setOnClickListener();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerAction call in initView, which registers rh on this activity's
		// context.
		unregisterReceiver(rh);

	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		reserve_hint_TV = (TextView) findViewById(R.id.reserve_hint_TV);
		commit_order_btn = (Button) findViewById(R.id.commit_order_btn);
		show_date_tv = (TextView) findViewById(R.id.show_date_tv);
		time_ll = (LinearLayout) findViewById(R.id.time_ll);
		address_ll = (LinearLayout) findViewById(R.id.address_ll);
		individual_needs_tv = (TextView) findViewById(R.id.individual_needs_tv);
		house_square_et= (EditText) findViewById(R.id.house_square_et);
		show_address_tv = (TextView) findViewById(R.id.show_address_tv);
	}

	@Override
	protected void initView() {
		serviceId = getIntent().getStringExtra("id");
		serviceName = getIntent().getStringExtra("serviceName");
		urllink = getIntent().getStringExtra("urllink");
		priceDescription = getIntent().getStringExtra("priceDescription");
		// The address text is filled by a "setaddress" broadcast that this receiver handles, not
		// by an activity result.
		rh = new ReceiverHandler(this);
		// The address text is filled when a "setaddress" broadcast arrives; it is read from the
		// "info" preferences under "address", its id under "address_id".
		rh.registerAction("setaddress");
		tvTitle.setText(serviceName);
		reserve_hint_TV.setText(priceDescription);
		btnReturn.setVisibility(View.VISIBLE);
		// flag picks the back behaviour in onClick: 1 only finishes, 2 opens
		// GsViewFullServiceActivity first.
		flag = getIntent().getIntExtra("flag", 0);
		sp = getSharedPreferences("info", MODE_PRIVATE);
		
		// 获取登录信息
		RegisteredUser mRegisteredUser = InitApplication.mSpUtil.getRegisteredUser();
		// Falls back to an empty RegisteredUser so getId can be called without a null check; id is
		// then whatever that new object reports.
		if (mRegisteredUser == null) {
			mRegisteredUser = new RegisteredUser();
		}
		this.id = mRegisteredUser.getId();

	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		commit_order_btn.setOnClickListener(this);

		time_ll.setOnClickListener(this);
		address_ll.setOnClickListener(this);
		individual_needs_tv.setOnClickListener(this);
		reserve_hint_TV.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			// Every flag value ends in finish(); only flag 2 also starts the full service screen
			// before closing.
			flag = getIntent().getIntExtra("flag", 0);
			if (flag == 1) {
				finish();
			} else if (flag == 2) {
				intent.setClass(GsViewNewHouseActivity.this,
						GsViewFullServiceActivity.class);
				startActivity(intent);
			}
			finish();
			break;

		case R.id.address_ll:
			if (id != null) {
				intent.setClass(GsViewNewHouseActivity.this,
						AddAddressActivity.class);
				// Started without a result request, so the chosen address comes back through the
				// "setaddress" broadcast handled by ReceiverHandler.
				intent.putExtra("state", "2");
				startActivity(intent);
			} else {
				intent.setClass(GsViewNewHouseActivity.this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}

			break;
		case R.id.time_ll:
			// The picked date and time are written straight into show_date_tv, which validateData
			// later reads.
			publicTimeSet.showDateTimePickerDialog(GsViewNewHouseActivity.this, show_date_tv);
			break;
		case R.id.commit_order_btn:
			if (id != null) {
				// Progress dialog and order task start only when validation passes; on failure the
				// flag is set back to true so the user can press again.
				if(loadingFlag)
				{
					loadingFlag=false;
					if (validateData()) {
						showProgressDialog(GsViewNewHouseActivity.this, 1);
					}
					else
					{
						loadingFlag=true;
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "订单正在提交,请稍后再点击!", Toast.LENGTH_SHORT).show();

				}
			} else {
				intent.setClass(GsViewNewHouseActivity.this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}

			break;
		case R.id.reserve_hint_TV:
			intent.setClass(GsViewNewHouseActivity.this, NotOpenActivity.class);
			intent.putExtra("urllink",urllink);
			startActivity(intent);
			break;
		case R.id.individual_needs_tv:
			if (id != null) {
				intent.setClass(GsViewNewHouseActivity.this,
						GsIndividualNeedsActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("serviceId", serviceId);
				// Passes the current needs text back to the needs screen unless it still shows the
				// placeholder text.
				if (!individual_needs_tv.getText().equals("填写更多个性需求")
						&& individual_needs_tv.getText() != null) {
					intent.putExtra("needtypes", individual_needs_tv.getText());
				}
				startActivityForResult(intent, Need);
			} else {
				intent.setClass(GsViewNewHouseActivity.this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task id; only 8, the order submit reply, is handled and other ids are
		// ignored.
		int methodFlag = (Integer) param[0];
		switch (methodFlag) {
		case 8:// 提交订单
			mDialog.dismiss();
			loadingFlag=true;
			// With no network status the map in param[1] is not read and only a toast is shown.
			if (ConstantsUtil.NetworkStatus) {
				@SuppressWarnings("unchecked")
				Map<String, Object> stringMap1 = (Map<String, Object>) param[1];
				// A "result" of "-1" means the server could not be reached and "0" means the order
				// was accepted; any other value reports a failed submit.
				String flag = stringMap1.get("result").toString();
				if(!flag.equals("-1")){
					String orderId = String.valueOf(stringMap1.get("id"));
					if (flag.equals("0")) {
						Intent intent = new Intent();
						intent.setClass(GsViewNewHouseActivity.this,
								OrderStatusCommitActivity.class);
						intent.putExtra("serviceName", serviceName);
						// show_date and show_address are the values captured by validateData when
						// commit was pressed.
						intent.putExtra("serviceTime", show_date);
						intent.putExtra("serviceAddress", show_address);
						intent.putExtra("orderId", orderId);
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(getApplicationContext(), "订单提交失败！", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				}
				
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		

	}

	@Override
	protected boolean validateData() {
		// Copies the three inputs into fields that showProgressDialog and refresh use later;
		// checks run in order and only the first failure shows a toast.
		show_date = show_date_tv.getText().toString();
		show_address = show_address_tv.getText().toString();
		house_square =house_square_et.getText().toString();
		boolean checked = true;
		if (TextUtils.isEmpty(show_date)) {
			checked = false;
			Toast.makeText(getApplication(), "请选择服务时间", Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(show_address)) {
			checked = false;
			Toast.makeText(getApplication(), "请选择服务地址", Toast.LENGTH_SHORT)
			.show();
		} else if (TextUtils.isEmpty(house_square)) {
			checked = false;
			Toast.makeText(getApplication(), "请填写房屋平米数", Toast.LENGTH_SHORT)
			.show();
		} else if (StringUtils.stringTolnt(house_square)>10000) {
			checked = false;
			Toast.makeText(getApplication(), "平米数过大，建议和客服联系！", Toast.LENGTH_SHORT)
			.show();
		}
		
		return checked;
	}

	/**
	 * Loads today's date into mYear, mMonth and mDay, which onCreateDialog uses as the date
	 * picker's start date.
	 */
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();

		mYear = c.get(Calendar.YEAR);

		mMonth = c.get(Calendar.MONTH);

		mDay = c.get(Calendar.DAY_OF_MONTH);

	}

	/**
	 * Stores the picked date in the fields and writes it to show_date_tv.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();

		}
	};

	/**
	 * A SHOW_DATAPICK message opens the date dialog through showDialog, which calls onCreateDialog
	 * with DATE_DIALOG_ID.
	 */
	Handler dateandtimeHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DATAPICK:
				showDialog(DATE_DIALOG_ID);
				break;
			}

		}
	};

	private void updateDateDisplay() {
		// Calendar months start at 0, so month index 2 is shown as "03"; month and day below 10
		// get a leading zero, so day 7 becomes "07".
		show_date_tv.setText(
				new StringBuilder().append(mYear).append("-")
						.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
						.append("-").append(((mDay < 10) ? "0" + mDay : mDay)));

	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {

		case DATE_DIALOG_ID:

			// The picker opens at the stored date and reports the user's choice to
			// mDateSetListener.
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);

			break;

		}

		return dialog;

	}


	public void showProgressDialog(Context mContext, int methodId) {
		// The loading layout is set after show(); because the dialog is cancelable, dismissing it
		// leaves loadingFlag false until the task 8 reply arrives.
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);

		OrderInfo mOrderInfo = new OrderInfo();
		switch (methodId) {
		case 1:
			Task mTask = null;
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			mOrderInfo.setRegisteredUserId(this.id);

			ServiceCategory mServiceCategory = new ServiceCategory();

			mServiceCategory.setId(serviceId);
			mOrderInfo.setServiceCategory(mServiceCategory);
			ServiceAddress mServiceAddress=new ServiceAddress();
			// addressId comes from the last "setaddress" broadcast or an address result and stays
			// null if neither arrived.
			mServiceAddress.setId(addressId);
			mOrderInfo.setServiceAddress(mServiceAddress);
			// ":00" is appended to the text shown in show_date_tv before it is sent.
			mOrderInfo.setServiceDate(this.show_date+":00");
			// individual_needs stays null unless the needs screen returned content.
			mOrderInfo.setOtherNeed(individual_needs);

			mOrderInfo.setHouseSize(StringUtils.StringTodouble(house_square));
			
			paramsMap.put("orderInfo", mOrderInfo);
			// The reply to Task 8 comes back through refresh with 8 as its first parameter.
			paramsMap.put("serviceType", 2);
			mTask = new Task(8, paramsMap);
			MainService.newTask(mTask);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 combines the community name and detail address: cellName "A" with
		// detailAddress "B" gives "AB"; an empty or literal "null" cellName leaves only the detail
		// address.
		if (requestCode == 2) {// 选择地址
			if (resultCode == RESULT_OK) {// 结果码
				cellName = data.getExtras().getString("cellName");
				detailAddress = data.getExtras().getString("detailAddress");
				addressId = data.getExtras().getString("addressId");
				if (cellName != null
						&& (!cellName.equals(""))
						&& (!cellName.equals("null"))) {
					show_address = cellName + detailAddress;
				} else {
					show_address = detailAddress;
				}

			}
		} else if (requestCode == Need) {// 个性需求
			if (resultCode == RESULT_OK) {// 结果码
				// The returned "content" is shown in the needs view and later sent as the order's
				// other need.
				individual_needs = data.getExtras().getString("content");
				individual_needs_tv.setText(individual_needs);
			}
		}
	}

	/**
	 * Broadcast receiver that registers itself on the given context for one action at a time.
	 */
	public class ReceiverHandler extends BroadcastReceiver {

		Context context = null;

		public ReceiverHandler(Context context) {
			this.context = context;
		}

		public void registerAction(String action) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(action);
			context.registerReceiver(this, intentFilter);
		}

		public void onReceive(Context arg0, Intent arg1) {
			// 服务地址
			if (arg1.getAction().equals("setaddress")) {
				// Missing keys give an empty address text and a null address id.
				show_address_tv.setText(sp.getString("address", ""));
				addressId = sp.getString("address_id", null);

			}
		}
	}

}
