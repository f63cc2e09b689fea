/*
 * Shows a booking form for one house-keeping service, whose title, price hint and service id come
 * from the launching Intent. The user picks a time, an address and free-text needs, then submits
 * an order. Both server calls are queued as MainService tasks (8 submits an order, 34 lists add-on
 * services), and each result comes back through refresh with the same code. Addresses arrive via a
 * "setaddress" broadcast that carries nothing itself, so the receiver re-reads the saved address
 * from the "info" SharedPreferences. The fields set in onClick, onActivityResult and the receiver
 * are read again by validateData and showProgressDialog when the order is built.
 */
package com.android.app.beautyhouse.activity.gs;

import android.annotation.SuppressLint;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.activity.NotOpenActivity;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.activity.order.OrderStatusCommitActivity;
import com.android.app.beautyhouse.adapter.PersonalityServiceAdapter;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceAddress;
import com.android.app.beautyhouse.model.ServiceCategory;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.publicTimeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @包 com.android.app.beautyhouse.activity.gs
 * @类描述：管家服务之监理验房，整屋维护
 * 
 */
@SuppressLint("HandlerLeak")
public class GsViewFloorMaintenanceActivity extends BaseActivity {

	private ImageButton btnReturn;
	private LinearLayout time_ll, address_ll;
	private TextView individual_needs_tv, reserve_hint_TV;
	private Button commit_order_btn;
	private int flag; // 标记页面由那个页面进入
	private String serviceId, urllink, priceDescription;// 传递而来的服务类别Id
	/**
	 * Set by the "setaddress" broadcast or an address result, and sent as the ServiceAddress id of
	 * the order; it stays null until one of them arrives.
	 */
	String addressId;
	String id, cellName, detailAddress, individual_needs, serviceName;
	private TextView show_date_tv, show_address_tv;
	private String show_date, show_address;

	/**
	 * 1–7 pick the price hint in initView; 6 also loads the add-on service list and adds the
	 * chosen add-ons to the order.
	 */
	private int type; // 跳转页面时传过来的类型
	private ListView personalityService_ListView;

	/**
	 * Registered in initView and unregistered in onDestroy, so it lives exactly as long as this
	 * activity.
	 */
	private ReceiverHandler rh;

	/**
	 * Holds the "address" and "address_id" keys that the receiver reads.
	 */
	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_view_floor_maintenance);

		// Views must be bound before initView sets text on them and before setOnClickListener
		// attaches this activity to them.
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		show_address_tv = (TextView) findViewById(R.id.show_address_tv);
		personalityService_ListView = (ListView) findViewById(R.id.personalityService_ListView);
	}

	@Override
	protected void initView() {
		// Extras missing from the Intent give 0 for the ints and null for the strings, so an
		// unknown type leaves the title and hint unset.
		flag = getIntent().getIntExtra("flag", 0);
		type = getIntent().getIntExtra("type", 0);
		serviceId = getIntent().getStringExtra("id");
		serviceName = getIntent().getStringExtra("serviceName");
		urllink = getIntent().getStringExtra("urllink");
		priceDescription = getIntent().getStringExtra("priceDescription");

		// Registering here, not in onResume, means address broadcasts still update the form while
		// another screen is on top.
		rh = new ReceiverHandler(this);
		rh.registerAction("setaddress");
		sp = getSharedPreferences("info", MODE_PRIVATE);

		if (type == 1) {
			tvTitle.setText(serviceName);
			reserve_hint_TV.setText(priceDescription);
		} else if (type == 2) {
			tvTitle.setText(serviceName);
			reserve_hint_TV.setText(priceDescription);
		} else if (type == 3) {
			tvTitle.setText(serviceName);
			reserve_hint_TV.setText(priceDescription);
		} else if (type == 4) {
			tvTitle.setText(serviceName);
			reserve_hint_TV.setText(priceDescription);
		} else if (type == 5) {
			tvTitle.setText(serviceName);
			// Type 5 ignores priceDescription and always shows this fixed starting price.
			reserve_hint_TV.setText("￥36元起");
		} else if (type == 6 || type == 7) {
			tvTitle.setText(serviceName);
			reserve_hint_TV.setText(priceDescription);
		}
		btnReturn.setVisibility(View.VISIBLE);

		// Without a stored user, an empty RegisteredUser is used, and every later id check treats
		// a null id as not logged in.
		RegisteredUser registeredUser = InitApplication.mSpUtil.getRegisteredUser();
		if (registeredUser != null) {
		} else {
			registeredUser = new RegisteredUser();
		}
		id = registeredUser.getId();
		// The add-on list is only fetched for logged-in users on type 6, because task 34 needs the
		// user id.
		if (id != null && type == 6) {
			showProgressDialog(this, id, serviceId);
		}

	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		time_ll.setOnClickListener(this);
		address_ll.setOnClickListener(this);
		individual_needs_tv.setOnClickListener(this);
		commit_order_btn.setOnClickListener(this);
		reserve_hint_TV.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.imgBtnReturn:
			// Flag 1 only closes this screen; flag 2 reopens GsViewFullServiceActivity first; any
			// other value just closes.
			flag = getIntent().getIntExtra("flag", 0);
			if (flag == 1) {
				finish();
			} else if (flag == 2) {
				intent.setClass(this, GsViewFullServiceActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		case R.id.time_ll:
			// The helper writes the chosen value straight into show_date_tv, which validateData
			// later reads.
			publicTimeSet.showDateTimePickerDialog(this, show_date_tv);// 时间和日期的选择
			break;
		case R.id.address_ll:
			if (id != null) {
				// Started without a request code, so the chosen address comes back via the
				// "setaddress" broadcast rather than onActivityResult.
				intent.setClass(this, AddAddressActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.commit_order_btn:
			if (id != null) {
				// loadingFlag blocks double submission: it is cleared here, set back only if
				// validation fails or when task 8 returns in refresh.
				if (loadingFlag) {
					loadingFlag = false;
					if (validateData()) {
						showProgressDialog(this, 1);
					} else {
						loadingFlag = true;
					}
				} else {
					Toast.makeText(getApplicationContext(), "订单正在提交,请稍后再点击!", Toast.LENGTH_SHORT).show();
				}
			} else {
				intent.setClass(this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.reserve_hint_TV:
			intent.setClass(this, NotOpenActivity.class);
			intent.putExtra("urllink", urllink);
			startActivity(intent);
			break;
		case R.id.individual_needs_tv:
			if (id != null) {
				intent.setClass(this, GsIndividualNeedsActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("serviceId", serviceId);
				// The placeholder text is not passed on, so the needs screen opens empty until
				// real needs have been entered.
				if (individual_needs_tv.getText().equals("填写更多个性需求")) {
				} else {
					if (null != individual_needs_tv.getText()) {
						intent.putExtra("needtypes", individual_needs_tv.getText());
					}
				}
				// The Need request code routes the returned text to the Need case of
				// onActivityResult.
				startActivityForResult(intent, Need);
			} else {
				intent.setClass(this, OwnerLogin.class);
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
		// The first parameter is the task code given to MainService; the second carries that
		// task's result.
		int type = (Integer) param[0];
		Map<String, Object> map;
		switch (type) {
		case 8:
			mDialog.dismiss();
			// Reopens submission whatever the outcome, so the user can retry after a failure.
			loadingFlag = true;
			if (ConstantsUtil.NetworkStatus) {
				String result;
				map = (Map<String, Object>) param[1];
				// "-1" means the server could not be reached, "0" means the order was saved and
				// the map also holds its id, and any other value is shown as a failed order.
				result = map.get("result").toString();
				if (result.equals("-1")) {
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				} else if (result.equals("0")) {
					String orderId = map.get("id").toString();
					Intent intent = new Intent();
					intent.setClass(GsViewFloorMaintenanceActivity.this, OrderStatusCommitActivity.class);
					intent.putExtra("serviceName", serviceName);
					// show_date and show_address were filled by validateData just before this
					// order was sent.
					intent.putExtra("serviceTime", show_date);
					intent.putExtra("serviceAddress", show_address);
					intent.putExtra("orderId", orderId);
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "订单提交失败！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case 34:
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				List<Map<String, Object>> releaseList;
				releaseList = (ArrayList<Map<String, Object>>) param[1];
				// An empty or null list leaves the ListView as it was, so no add-on choices
				// appear.
				if (releaseList == null || releaseList.size() == 0) {
				} else {
					personalityService_ListView.setVisibility(View.VISIBLE);
					adapter = new PersonalityServiceAdapter(GsViewFloorMaintenanceActivity.this, releaseList);
					personalityService_ListView.setAdapter(adapter);
				}
			}else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	private PersonalityServiceAdapter adapter;

	@Override
	protected boolean validateData() {
		boolean flag = true;
		// Copies the displayed text into the fields that the order and the confirmation screen
		// use; time is checked before address, so only one message shows.
		show_date = show_date_tv.getText().toString();
		show_address = show_address_tv.getText().toString();
		if (TextUtils.isEmpty(show_date)) {
			Toast.makeText(getApplication(), "请选择服务时间", Toast.LENGTH_SHORT).show();
			flag = false;
		} else if (TextUtils.isEmpty(show_address)) {
			Toast.makeText(getApplication(), "请选择服务地址", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		return flag;
	}

	private int mYear, mMonth, mDay;
	private static final int DATE_DIALOG_ID = 1;
	/**
	 * True while no order request is in flight; see the commit button case.
	 */
	private boolean loadingFlag = true;
	/**
	 * mDateSetListener设置dialog的监听事件
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// monthOfYear is zero-based, as DatePicker reports it; updateDateDisplay adds one.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}

	};

	private static final int SHOW_DATAPICK = 0;

	/**
	 * A SHOW_DATAPICK message opens the date dialog through showDialog, which calls onCreateDialog
	 * with DATE_DIALOG_ID.
	 */
	Handler dateandtimeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DATAPICK:
				showDialog(DATE_DIALOG_ID);
				break;
			}
		}
	};

	private void updateDateDisplay() {
		// Pads month and day to two digits: month index 8 becomes "09" and day 5 becomes "05",
		// while day 11 stays "11".
		show_date_tv.setText(new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
				.append((mDay < 10) ? "0" + mDay : mDay));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// mYear, mMonth and mDay start at 0 until a date is picked, so they seed the picker's
			// first value.
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		}
		return null;
	}

	/**
	 * Request codes for startActivityForResult; State is handled in onActivityResult, Need is used
	 * for the needs screen.
	 */
	private static final int State = 1, Need = 2;// 标记跳转回来的页面

	/**
	 * 显示ProgressDialog
	 */
	public void showProgressDialog(Context mContext, int sign) {
		// The dialog is shown before the task is queued; refresh dismisses it when the result
		// arrives, and setCancelable lets the user close it sooner.
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		Task mTask;
		OrderInfo orderInfo = new OrderInfo();
		switch (sign) {
		case 1:
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			orderInfo.setRegisteredUserId(id);
			ServiceCategory serviceCategory = new ServiceCategory();
			serviceCategory.setId(serviceId);
			orderInfo.setServiceCategory(serviceCategory);
			ServiceAddress serviceAddress = new ServiceAddress();
			serviceAddress.setId(addressId);
			orderInfo.setServiceAddress(serviceAddress);
			// Appends a ":00" seconds part to whatever text the date field holds.
			orderInfo.setServiceDate(show_date + ":00");
			orderInfo.setOtherNeed(individual_needs);
			// 附加服务列表未加载时不提交附加服务
			if (type == 6 && adapter != null) {
				// Add-ons are only sent for type 6 once task 34 has built the adapter.
				List<Integer> checkedAdditionalServiceIdList = adapter.getCheckedAdditionalServiceIdList();
				// List.toString gives "[3, 7]"; stripping the first and last characters sends "3,
				// 7", and an empty list "[]" becomes "".
				String checkedAdditionalServiceIdListStr = checkedAdditionalServiceIdList.toString();
				String additionalServiceIds = checkedAdditionalServiceIdListStr.substring(1,
						checkedAdditionalServiceIdListStr.length() - 1);
				orderInfo.setAdditionalServiceIds(additionalServiceIds);
			}
			paramsMap.put("orderInfo", orderInfo);
			// Sent with the order under the key "serviceType"; this screen always passes 1.
			paramsMap.put("serviceType", 1);
			mTask = new Task(8, paramsMap);
			MainService.newTask(mTask);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case State:// 地址信息
			// When the user cancels, the previous address is kept.
			if (resultCode == RESULT_OK) {
				cellName = data.getExtras().getString("cellName");
				detailAddress = data.getExtras().getString("detailAddress");
				addressId = data.getExtras().getString("addressId");
				// A missing, empty or literal "null" estate name falls back to the detail address
				// alone; otherwise the two are joined with no separator.
				if (cellName == null || cellName.equals("") || cellName.equals("null")) {
					show_address = detailAddress;
				} else {
					show_address = cellName + detailAddress;
				}
			}
			break;
		case Need:
			if (resultCode == RESULT_OK) {
				// Stored for the order's otherNeed and shown in place of the placeholder text.
				individual_needs = data.getExtras().getString("content");
				individual_needs_tv.setText(individual_needs);
			}
			break;
		}
	}

	/**
	 * Queues task 34 to load the add-on services for this service and user; refresh case 34 fills
	 * the list.
	 */
	public void showProgressDialog(Context mContext, String id, String serviceId) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		@SuppressWarnings("unchecked")
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("serviceId", serviceId);
		paramsMap.put("userId", id);
		Task mTask = new Task(34, paramsMap);
		MainService.newTask(mTask);
	}

	/**
	 * Bound to the activity's views and preferences, so it must be unregistered before the
	 * activity goes away, as onDestroy does.
	 */
	public class ReceiverHandler extends BroadcastReceiver {
		Context context = null;

		public ReceiverHandler(Context context) {
			this.context = context;
		}

		public void registerAction(String action) {
			IntentFilter ifilter = new IntentFilter();
			ifilter.addAction(action);
			// Registers on the given context, and onDestroy passes the same instance to
			// unregisterReceiver.
			context.registerReceiver(this, ifilter);
		}

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			if (arg1.getAction().equals("setaddress")) {
				// An empty string is shown if no address is saved, and addressId becomes null if
				// no id is saved.
				show_address_tv.setText(sp.getString("address", ""));
				addressId = sp.getString("address_id", null);
			}
		}

	}
}
