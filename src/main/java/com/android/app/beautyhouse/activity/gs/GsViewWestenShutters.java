/*
 * Books a service order: the user picks a time, an address and optional extra needs, then submits,
 * and the result comes back through refresh. initView reads the service details from the launching
 * intent and the user id from the stored registered user; with a null id every booking action
 * opens the login screen instead. The address arrives as a "setaddress" broadcast that
 * ReceiverHandler reads from the "info" preferences, or as an activity result with request code
 * State. Submitting queues task 8 through MainService and blocks repeat taps with loadingFlag
 * until refresh handles type 8.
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
import com.android.app.beautyhouse.utils.publicTimeSet;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GsViewWestenShutters extends BaseActivity {

	private ImageButton btnReturn;
	private TextView reserve_hint_TV;
	private Button commit_order_btn;
	private LinearLayout time_ll;
	private TextView show_date_tv;
	private LinearLayout address_ll;
	private TextView show_address_tv;
	private TextView individual_needs_tv;//个性需求
	
	/**
	 * 临时数据变量
	 */
	String id,cellName;//用户id,小区名称
	/**
	 * Read by ReceiverHandler when a "setaddress" broadcast arrives; the address text is stored
	 * under key "address", its id under "address_id".
	 */
	SharedPreferences sp;//存放地址
	/**
	 * Copied from the date text view by validateData and sent, with ":00" appended, as the order's
	 * service date.
	 */
	private String show_date;//存放时间
	String detailAddress;//详细地址
	/**
	 * Set by the broadcast receiver or by an address result and sent as the order's address id; it
	 * stays null if neither has arrived.
	 */
	String addressId;//详细地址id
	/**
	 * Built in onActivityResult, then refilled from the address text view in validateData before
	 * each submit; passed on to the success screen.
	 */
	private String show_address;//展示地址
	/**
	 * Text returned by the needs screen and sent as the order's other need; null if the user never
	 * filled it in.
	 */
	String individual_needs;//个性需求
	String urllink;//url链接
	
	private static final int DATE_DIALOG_ID = 1;
	/**
	 * Message code that makes dateandtimeHandler call showDialog with DATE_DIALOG_ID.
	 */
	private static final int SHOW_DATAPICK = 0;
	/**
	 * Request code for the extra-needs screen; onActivityResult matches it to read the "content"
	 * extra.
	 */
	private static final int Need = 2;
	/**
	 * Request code onActivityResult checks for an address result carrying cellName, detailAddress
	 * and addressId extras.
	 */
	private static final int State = 4;
	private ReceiverHandler rh;
	/**
	 * True while no order is in flight: cleared when a submit starts, set back when validation
	 * fails or when refresh handles type 8.
	 */
	private boolean loadingFlag = true;
	// 记录选中服务的id
	private String serviceId;
	// 记录服务名
	private String serviceName;
	// mYear mMonth mDay 展示选中的日期
	private int mYear;
	/**
	 * Date chosen in the DatePickerDialog; mMonth is zero-based, as Calendar gives it.
	 */
	private int mMonth;
	private int mDay;
	// 记录上个界面的标识
	private int flag;
	/**
	 * Shown in the hint text view; tapping that view opens urllink.
	 */
	private String priceDescription;
	// DatePickerDialog和DatePicker的监听器
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		// Stores the chosen date and rewrites the date text view in year-month-day form.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();//更新固定的时间显示
		}
	};
	
	/**
	 * Turns a SHOW_DATAPICK message into showDialog, which makes the framework call onCreateDialog
	 * with DATE_DIALOG_ID.
	 */
	Handler dateandtimeHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DATAPICK:
				showDialog(DATE_DIALOG_ID);//创建日期选择的dialog
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_view_westen_shutters);
		// Views must be found before initView sets their text and before listeners are attached to
		// them.
		findViewById();
		initView();
		setOnClickListener();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initView; the receiver was registered on this activity.
		unregisterReceiver(rh);
	}
	

	@Override
	protected void findViewById() {
		this.tvTitle = (TextView) findViewById(R.id.tvTitle);
		this.btnReturn = (ImageButton) this.findViewById(R.id.imgBtnReturn);
		this.reserve_hint_TV = (TextView)findViewById(R.id.reserve_hint_TV);
		this.commit_order_btn = (Button)findViewById(R.id.commit_order_btn);
		this.time_ll = (LinearLayout)findViewById(R.id.time_ll);
		this.show_date_tv = (TextView)findViewById(R.id.show_date_tv);
		this.address_ll = (LinearLayout)findViewById(R.id.address_ll);
		this.show_address_tv = (TextView)findViewById(R.id.show_address_tv);
		this.individual_needs_tv = (TextView)findViewById(R.id.individual_needs_tv);
	}

	@Override
	protected void initView() {
		// 获取上个界面传过来的数据
		serviceId = getIntent().getStringExtra("id");
		serviceName = getIntent().getStringExtra("serviceName");
		urllink = getIntent().getStringExtra("urllink");
		priceDescription = getIntent().getStringExtra("priceDescription");
		this.tvTitle.setText(serviceName);
		reserve_hint_TV.setText(priceDescription);
		this.btnReturn.setVisibility(View.VISIBLE);
		// flag picks the return behaviour in onClick; it is 0 when the extra is absent.
		flag = getIntent().getIntExtra("flag", 0);
		rh = new ReceiverHandler(this);
		// From here on a "setaddress" broadcast refreshes the address view, until onDestroy
		// unregisters the receiver.
		rh.registerAction("setaddress");
		sp = getSharedPreferences("info", Context.MODE_PRIVATE);
		RegisteredUser registeredUser = InitApplication.mSpUtil
				.getRegisteredUser();
		// A missing stored user is replaced by an empty one, so the getId call below does not
		// throw.
		if (registeredUser == null) {
			registeredUser = new RegisteredUser();
		}
		id = registeredUser.getId();
	}

	@Override
	protected void setOnClickListener() {
		this.btnReturn.setOnClickListener(this);
		this.time_ll.setOnClickListener(this);
		this.address_ll.setOnClickListener(this);
		this.individual_needs_tv.setOnClickListener(this);
		this.commit_order_btn.setOnClickListener(this);
		this.reserve_hint_TV.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			// 返回按钮监听
			flag = getIntent().getIntExtra("flag", 0);
			if (flag == 1) {
				finish();
			} else if (flag == 2) {
				intent.setClass(this, GsViewFullServiceActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		case R.id.address_ll:
			if (id != null) {
				intent.setClass(GsViewWestenShutters.this, AddAddressActivity.class);
				// Started without a result, so onActivityResult never sees it; ReceiverHandler
				// picks up the address when the "setaddress" broadcast arrives.
				intent.putExtra("state", "4");
				this.startActivity(intent);
			} else {
				intent.setClass(GsViewWestenShutters.this, OwnerLogin.class);
				this.startActivity(intent);
				finish();
			}
			break;
		case R.id.reserve_hint_TV:
			intent.setClass(this, NotOpenActivity.class);
			intent.putExtra("urllink", urllink);
			this.startActivity(intent);
			break;
		case R.id.time_ll:
			// The helper is handed show_date_tv; validateData later reads the time back from that
			// view's text.
			publicTimeSet.showDateTimePickerDialog(this, show_date_tv);
			break;
		case R.id.commit_order_btn:
			if (id != null) {
				// Blocks a second submit until refresh handles the reply; the flag is restored at
				// once if validation fails, since no task was sent.
				if (loadingFlag) {
					loadingFlag = false;
					if (validateData()) {
						showProgressDialog(GsViewWestenShutters.this,1);// 网络访问
					} else {
						loadingFlag = true;
					}
				} else {
					Toast.makeText(getApplicationContext(), "订单正在提交,请稍后再点击!",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				intent.setClass(GsViewWestenShutters.this, OwnerLogin.class);
				this.startActivity(intent);
				finish();
			}
			break;
		case R.id.individual_needs_tv:
			// 页面跳转到个性需求填写界面
			if (id != null) {
				intent.setClass(GsViewWestenShutters.this,GsIndividualNeedsActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("serviceId", serviceId);
				// Passes the current text so the needs screen can prefill it, unless the view
				// still shows the placeholder.
				if (!individual_needs_tv.getText().equals("填写更多个性需求") && individual_needs_tv.getText() != null) {
					intent.putExtra("needtypes",individual_needs_tv.getText());
				}
				startActivityForResult(intent, Need);
			} else {
				intent.setClass(GsViewWestenShutters.this, OwnerLogin.class);
				this.startActivity(intent);
				finish();
			}
			break;
		}
	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task type; for type 8, param[1] is the reply map with "result" and "id".
		int type = (Integer) param[0];
		switch (type) {
		case 8://订单提交结果返回
			mDialog.dismiss();// 取消loading图标
			// Re-enables submitting whatever the outcome.
			loadingFlag = true;
			if (ConstantsUtil.NetworkStatus) {
				Map<String, Object> map = (Map<String, Object>) param[1];
				String result = map.get("result").toString();//结果集
				// A result of "-1" means the server could not be reached, "0" a placed order, and
				// any other value a rejected order.
				if (!result.equals("-1")) {// 判断是否连接服务器成功
					String orderId = String.valueOf(map.get("id"));//获取订单Id
					if (result.equals("0")) {// 服务下单成功
						Intent intent = new Intent();
						intent.setClass(GsViewWestenShutters.this,OrderStatusCommitActivity.class);
						intent.putExtra("serviceName", serviceName);
						intent.putExtra("serviceTime", show_date);
						intent.putExtra("serviceAddress", show_address);
						intent.putExtra("orderId", orderId);
						startActivity(intent);// 跳转到订单成功提示页面
						finish();
					} else {// 服务下单失败
						Toast.makeText(getApplicationContext(), "订单提交失败！",Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！",Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected boolean validateData() {
		boolean flag = true;
		// Time is checked before address, so at most one toast shows per attempt.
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
	
	// 设置日期 时间
	private void setDateTime() {
		// Seeds the picker fields with today's date from the default calendar.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

	}

	// 更新日期显示
	private void updateDateDisplay() {
		// The month is zero-based, so it is shifted by one, and month and day are zero-padded:
		// mMonth 2 and mDay 7 give "-03-07" after the year.
		show_date_tv.setText(new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
				.append("-").append((mDay < 10) ? "0" + mDay : mDay));

	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Opens on the stored mYear, mMonth and mDay; any other id yields a null dialog.
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
			break;
		}
		return dialog;
	}
	
	/**
	 * 订单提交
	 */
	public void showProgressDialog(Context mContext,int type) {
		// The dialog is kept in the inherited mDialog so refresh can dismiss it when task 8
		// answers.
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		OrderInfo orderInfo = new OrderInfo();//订单信息实体
		switch (type) {
		// Only type 1 builds and queues an order; any other type just shows the dialog.
		case 1:
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			orderInfo.setRegisteredUserId(id); // 用户id
			ServiceCategory serviceCategory = new ServiceCategory();
			serviceCategory.setId(serviceId);
			orderInfo.setServiceCategory(serviceCategory); // 服务类型id
			ServiceAddress serviceAddress = new ServiceAddress();
			serviceAddress.setId(addressId);
			orderInfo.setServiceAddress(serviceAddress); // 服务地址id
			orderInfo.setServiceDate(show_date + ":00");// 服务时间
			orderInfo.setOtherNeed(individual_needs);// 个性需求
			paramsMap.put("orderInfo", orderInfo);
			paramsMap.put("serviceType", 3);
			// Task type 8 is the one refresh matches for the submission reply.
			Task mTask = new Task(8, paramsMap);
			MainService.newTask(mTask);
			break;
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 判断是否有返回的参数
		if (requestCode == State && resultCode == RESULT_OK) {
			// 拿到传回来的地址
			cellName = data.getExtras().getString("cellName");
			detailAddress = data.getExtras().getString("detailAddress");
			addressId = data.getExtras().getString("addressId");
			// A blank or literal "null" community name is dropped, so only the detail address is
			// used; otherwise the two are joined with no separator.
			if (cellName != null && !cellName.equals("")
					&& !cellName.equals("null")) {
				show_address = cellName + detailAddress;
			} else {
				show_address = detailAddress;
			}
		}else if(requestCode == Need && resultCode == RESULT_OK){
			// The shown text also becomes what the next visit to the needs screen is prefilled
			// with.
			individual_needs = data.getExtras().getString("content");
			individual_needs_tv.setText(individual_needs);
		}
	}
	
	//定义一个自己的广播接收器，用于接收地址
	public class ReceiverHandler extends BroadcastReceiver
	{
		/**
		 * The context the receiver registers itself on; here, the activity.
		 */
		Context context=null;
		public ReceiverHandler(Context _context)
		{
			context=_context;
		}
		
		public void registerAction(String action)
		{
			IntentFilter filter=new IntentFilter();
			filter.addAction(action);
			// onDestroy later unregisters through the activity, which matches because this context
			// is the activity itself.
			context.registerReceiver(this, filter);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads from the "info" preferences rather than from the intent, so the sender must
			// save "address" and "address_id" before broadcasting.
			if (intent.getAction().equals("setaddress")) {
				show_address_tv.setText(sp.getString("address", ""));
				addressId = sp.getString("address_id", null);
			}
		}	
	}
}
