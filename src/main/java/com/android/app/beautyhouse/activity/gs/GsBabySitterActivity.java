/*
 * Collects a baby-sitter service order: the visit time, address, caregiver gender, skill level,
 * age range, optional needs and an optional chosen caregiver, then submits it. onCreate binds
 * views, reads the service extras and wires listeners in that order. Choices are held in fields
 * such as LevelValue, age_range, radioValue, addressId and individual_needs. Other screens return
 * data through onActivityResult, and a "setaddress" broadcast fills the address from the "info"
 * preferences. Submitting sends a Task of type 8 to MainService, and refresh case 8 handles the
 * reply, so loadingFlag blocks a second submit until that reply arrives.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.AuntInfoActivity;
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

/**
 * 
 * 综合服务确认下单表单填写:育婴保姆
 *
 */
public class GsBabySitterActivity extends BaseActivity implements AdapterView.OnItemSelectedListener{
	
	private ImageButton btnReturn;
	
	/**
	 * Numeric skill level sent with the order: "0.2" to "1" for one to five stars. It is set by
	 * either the spinner or the single-choice dialog, whichever acts last.
	 */
	String LevelValue;
	private LinearLayout time_ll,address_ll,aunt_info_ll,skill_Level_layout,age_range_layout;
	private TextView show_date_tv,show_address_tv,individual_needs_tv,age_range_tv,skill_Level_tv;
	public TextView aunt_id_tv,aunt_name_tv;
	private RadioButton maleButton;
	private RadioButton femaleButton;
	private RadioGroup genderGroup;
	private TextView reserve_hint_TV;
	private Button commit_order_btn;
	private Button aunt_info_btn;
	private ReceiverHandler rh;
	
	private  Spinner skill_Level_spinner,age_range_spinner;
	private  ArrayAdapter<String> spinnerAdpt01,spinnerAdpt02;
	private static final String[] spinnerMatch01 = { "一星", "二星", "三星","四星", "五星" };
	private static final String[] spinnerMatch02 = { "30~35", "35~40", "40~45"};
	
	private String show_date, show_address,skill_Level,age_range;
	SharedPreferences sp;
	/**
	 * radioValue starts as "女" so an order carries a gender even if the radio group is never
	 * touched. id is the registered user's id, and null means nobody is logged in.
	 */
	String cellName, detailAddress,addressId,id,radioValue="女", individual_needs,serviceId,serviceName,priceDescription,urllink;
	private static final int DATE_DIALOG_ID = 1;
	private static final int SHOW_DATAPICK = 0;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int flag;
	private boolean loadingFlag = true;
	/**
	 * Request codes for startActivityForResult, matched in onActivityResult: Need for the needs
	 * editor and Aunty for caregiver choice. State is only compared there.
	 */
	private static final int Need=2;
	private static final int Aunty=3;
	private static final int State=5;
	// 日期控件的事件
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};
	/**
	 * Opens the date dialog on a SHOW_DATAPICK message; onCreateDialog builds it from the current
	 * mYear/mMonth/mDay.
	 */
	Handler dateandtimeHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DATAPICK:

				showDialog(DATE_DIALOG_ID);
				break;

			default:
				break;
			}
		}

	};

	/**
	 * findViewById must run before initView, because initView writes to tvTitle and the spinners
	 * that it looks up.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_synthesize_baby_sitter);
		
		findViewById();
		initView();
		setOnClickListener();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with rh.registerAction in initView; the receiver holds this activity's views and
		// preferences.
		unregisterReceiver(rh);
		
	}
	
    protected void findViewById() {
    	tvTitle = (TextView) findViewById(R.id.tvTitle);
    	btnReturn = (ImageButton)findViewById(R.id.imgBtnReturn);
		reserve_hint_TV = (TextView)findViewById(R.id.reserve_hint_TV);
		commit_order_btn =  (Button) findViewById(R.id.commit_order_btn);
		show_date_tv = (TextView)findViewById(R.id.show_date_tv);
		time_ll = (LinearLayout)findViewById(R.id.time_ll);
		address_ll = (LinearLayout)findViewById(R.id.address_ll);
		individual_needs_tv = (TextView)findViewById(R.id.individual_needs_tv);
		show_address_tv = (TextView)findViewById(R.id.show_address_tv);
		aunt_info_btn = (Button)findViewById(R.id.aunt_info_btn);
		aunt_info_ll = (LinearLayout)findViewById(R.id.aunt_info_ll);
		aunt_id_tv = (TextView)findViewById(R.id.aunt_id_tv);
		aunt_name_tv = (TextView)findViewById(R.id.aunt_name_tv);
		genderGroup = (RadioGroup)findViewById(R.id.genderGroup);
		femaleButton = (RadioButton)findViewById(R.id.femaleButton);
		maleButton = (RadioButton)findViewById(R.id.maleButton);
		skill_Level_tv = (TextView)findViewById(R.id.skill_Level_tv); 
		age_range_tv = (TextView)findViewById(R.id.age_range_tv);
		skill_Level_spinner=(Spinner)findViewById(R.id.skill_Level_spinner);
		age_range_spinner=(Spinner)findViewById(R.id.age_range_spinner);
		skill_Level_layout=(LinearLayout)findViewById(R.id.skill_Level_layout);
		age_range_layout=(LinearLayout)findViewById(R.id.age_range_layout);

    }

    /**
     * serviceId, serviceName, priceDescription, urllink and flag come from the launching intent;
     * flag picks the back-button behaviour in onClick.
     */
    protected void initView() {
		serviceId = getIntent().getStringExtra("id");
		serviceName = getIntent().getStringExtra("serviceName");
		priceDescription = getIntent().getStringExtra("priceDescription");
		tvTitle.setText(serviceName);
		reserve_hint_TV.setText(priceDescription);
		btnReturn.setVisibility(View.VISIBLE);
		urllink = getIntent().getStringExtra("urllink");
		flag = getIntent().getIntExtra("flag", 0);
		rh = new ReceiverHandler(this);
		rh.registerAction("setaddress");
		sp = getSharedPreferences("info", 0);
		// With no stored user a blank RegisteredUser is used, so id is whatever its getId returns;
		// the id null checks in onClick then send the user to OwnerLogin.
		RegisteredUser ru = InitApplication.mSpUtil.getRegisteredUser();
		if (ru == null) {
			ru = new RegisteredUser();
		}
		id = ru.getId();
		spinnerAdpt01 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerMatch01);
		spinnerAdpt01
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		skill_Level_spinner.setAdapter(spinnerAdpt01);
		
		spinnerAdpt02 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerMatch02);
		spinnerAdpt02
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		age_range_spinner.setAdapter(spinnerAdpt02);
	}
    
    protected void setOnClickListener() {
    	btnReturn.setOnClickListener(this);
    	time_ll.setOnClickListener(this);
    	address_ll.setOnClickListener(this);
    	individual_needs_tv.setOnClickListener(this);
    	commit_order_btn.setOnClickListener(this);
    	reserve_hint_TV.setOnClickListener(this);
    	aunt_info_btn.setOnClickListener(this);
    	skill_Level_spinner.setOnItemSelectedListener(this);
    	age_range_spinner.setOnItemSelectedListener(this);
    	
    	skill_Level_layout.setOnClickListener(this);
    	age_range_layout.setOnClickListener(this);
    	
    	
    	genderGroup.setOnCheckedChangeListener(mRadioGroup);
	}
    
    /**
     * One shared handler for every clickable view, dispatched on view id; a fresh Intent is built
     * per click and only some cases use it.
     */
    public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.imgBtnReturn:
			// flag 1 just closes; flag 2 first opens GsViewFullServiceActivity. The finish below
			// runs for every flag value, so the screen always closes.
			if (flag == 1) {
				finish();
			} else if (flag == 2) {
				intent.setClass(GsBabySitterActivity.this,
						GsViewFullServiceActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		case R.id.address_ll:
			if (id != null) {
				// The address screen is started without a result code; the chosen address comes
				// back through the "setaddress" broadcast handled by ReceiverHandler.
				intent.setClass(GsBabySitterActivity.this,
						AddAddressActivity.class);
				intent.putExtra("state", "5");
				startActivity(intent);
			} else {
				intent.setClass(GsBabySitterActivity.this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.time_ll:
			// 时间控件选择
			publicTimeSet.showDateTimePickerDialog(this, show_date_tv);
			break;

		case R.id.commit_order_btn:
			if (id != null) {
				// loadingFlag is cleared before sending and restored only in refresh or when
				// validation fails. A second tap while waiting just shows a toast.
				if(loadingFlag){
					loadingFlag = false;
					
				if(validateData())
				{
					showProgressDialog(this,1);
				}
				else
				{
					loadingFlag = true;
				};
				}
				else
				{
					Toast.makeText(getApplicationContext(), "订单正在提交,请稍后再点击!", Toast.LENGTH_SHORT).show();
				}
			}
			else {
				intent.setClass(GsBabySitterActivity.this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.reserve_hint_TV:
			intent.setClass(GsBabySitterActivity.this, NotOpenActivity.class);
			intent.putExtra("urllink", urllink);
			startActivity(intent);
			break;
			//技能级别
		case R.id.skill_Level_layout:
			showSingleDialogSkillLevel(spinnerMatch01);
			
			break;
			//年龄区间
		case R.id.age_range_layout:
			showSingleDialogAgeRange(spinnerMatch02);
			
			break;
			
		case R.id.aunt_info_btn:
			intent.setClass(GsBabySitterActivity.this, AuntInfoActivity.class);
			intent.putExtra("LevelValue", LevelValue);
			intent.putExtra("age_range", age_range);
			intent.putExtra("radioValue", radioValue);
			intent.putExtra("serviceId", serviceId);
			startActivityForResult(intent, Aunty);
			break;
		case R.id.individual_needs_tv:
			if (id != null) {
				intent.setClass(GsBabySitterActivity.this, GsIndividualNeedsActivity.class);
				intent.putExtra("id",id);
				intent.putExtra("serviceId",serviceId);
				// Passes the current needs text back for editing unless it is still the
				// placeholder prompt.
				if(!individual_needs_tv.getText().equals("填写更多个性需求")&&individual_needs_tv.getText()!=null){
					intent.putExtra("needtypes", individual_needs_tv.getText());
				}
				startActivityForResult(intent, Need);
			}
			else{
				intent.setClass(GsBabySitterActivity.this, OwnerLogin.class);
				startActivity(intent);
				finish();
			}
			break;
		}
	}
    
    /**
     * Index checked when the skill dialog opens, so reopening it shows the last choice.
     */
    private int skillLevelIndex = 0; // 记录选择位置
    /**
     * Shows the star labels as a single-choice dialog; tapping an item saves its index, writes the
     * label to skill_Level_tv, maps it to LevelValue and closes. For example, "三星" gives "0.6".
     * Cancel leaves every value as it was.
     */
    private void showSingleDialogSkillLevel(final String[] ArrayType) {
		new AlertDialog.Builder(this)
		.setTitle("")
		.setSingleChoiceItems(ArrayType,skillLevelIndex, 
				new DialogInterface.OnClickListener() {
		
					public void onClick(DialogInterface dialog, int which) {
						skillLevelIndex = which;
						int choiceWhich=getWhich();
						String ArrayTypeValue=ArrayType[choiceWhich];
						skill_Level_tv.setText(ArrayTypeValue);//选定界面的textview的值
						if(ArrayTypeValue.equals("一星")){
							LevelValue="0.2";//选定值
						}else if(ArrayTypeValue.equals("二星")){
							LevelValue="0.4";//选定值
						}else if(ArrayTypeValue.equals("三星")){
							LevelValue="0.6";//选定值
						}else if(ArrayTypeValue.equals("四星")){
							LevelValue="0.8";//选定值
						}else if(ArrayTypeValue.equals("五星")){
							LevelValue="1";//选定值
						}
						dialog.dismiss();
					}

					public int getWhich() {

						return skillLevelIndex;
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int which) { 
					//Cancel 
					} 
					}).show();
	}
    private int ageRangeIndex = 0; // 记录选择位置
    /**
     * Same pattern as the skill dialog, but the chosen label itself, e.g. "35~40", becomes
     * age_range through the text view.
     */
    private void showSingleDialogAgeRange(final String[] ArrayType) {
		new AlertDialog.Builder(this)

			.setTitle("")
			.setSingleChoiceItems(ArrayType,ageRangeIndex, 
				new DialogInterface.OnClickListener() {
		
					public void onClick(DialogInterface dialog, int which) {
						ageRangeIndex = which;
						int choiceWhich=getWhich();
						String ArrayTypeValue=ArrayType[choiceWhich];
						age_range_tv.setText(ArrayTypeValue);//选定界面的textview的值
						age_range=age_range_tv.getText().toString();
						dialog.dismiss();
					}

					public int getWhich() {

						return ageRangeIndex;
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int which) { 
					//Cancel 
					} 
					}).show();
	}
    /**
	 * 刷新UI界面
	 */
	public void refresh(Object... params) {
		// params[0] is the task type; params[1] for type 8 is the result map from the order
		// request.
		int type_handler = (Integer) params[0];
		switch (type_handler) {
		case 8:// 回调方法
			// Runs before any check so the loading dialog closes and submitting is allowed again
			// on success, failure or no network alike.
			mDialog.dismiss();
			loadingFlag = true;
			
			if (ConstantsUtil.NetworkStatus) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) params[1];
				String result = map.get("result").toString();
				// The result codes are "-1" when the server could not be reached and "0" on
				// success; any other value shows the generic failure toast.
				if (!result.equals("-1"))//-1,连接远程失败
				{
					String orderId = String.valueOf(map.get("id"));
					if (result.equals("0"))//0,提交成功
					{
						Intent intent = new Intent();
						intent.setClass(GsBabySitterActivity.this, OrderStatusCommitActivity.class);
						intent.putExtra("serviceName", serviceName);
						// show_date and show_address here are the values validateData captured
						// when the order was sent.
						intent.putExtra("serviceTime", show_date);
						intent.putExtra("serviceAddress", show_address);
						intent.putExtra("orderId", orderId);
						startActivity(intent);
						finish();
					}
					else
						Toast.makeText(getApplicationContext(), "订单提交失败！", Toast.LENGTH_SHORT).show();
				}
				else
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
			}
			else
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	/**
	 * Copies the date and address text into show_date/show_address, then checks time before
	 * address, so only the first missing field is reported. The local flag shadows the activity's
	 * flag field.
	 */
	protected boolean validateData() {
		boolean flag = true;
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
	
	/**
	 * Receiver that reads the saved address back from preferences; it is registered in initView
	 * and unregistered in onDestroy.
	 */
	public class ReceiverHandler extends BroadcastReceiver {
		
		 Context context = null;
		public ReceiverHandler(Context context){
			this.context=context;
		 }
		
		public void registerAction(String action) {
			IntentFilter itFilter = new IntentFilter();
			itFilter.addAction(action);
			// Registers on the context given to the constructor, which is this activity, so the
			// matching unregisterReceiver must use the activity too.
			context.registerReceiver(this, itFilter);
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
				// 消息来了后要做什么
				if (intent.getAction().equals("setaddress")) {
					// Reads "address" and "address_id" from the "info" preferences. An empty
					// address shows as blank, and a missing id leaves addressId null.
					show_address_tv.setText(sp.getString("address", ""));
					addressId = sp.getString("address_id", null);

				}
		}
	}
	
	/**
	 * Seeds the date fields with today's date; the month is zero-based like DatePicker's.
	 */
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

	}

	/**
	 * 更新日期显示
	 */
	private void updateDateDisplay() {
		// Builds "year-MM-dd", adding one to the zero-based month and padding both parts to two
		// digits. For example, mMonth 2 and mDay 5 give "-03-05".
		show_date_tv.setText(new StringBuilder().append(mYear).append("-")
				 
				.append((mMonth + 1) < 10 ? ("0" + (mMonth + 1))
						: (mMonth + 1)).append("-")
				 
				.append((mDay < 10) ? ("0" + mDay) : mDay));
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog =null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Any id other than DATE_DIALOG_ID returns null, as the Activity dialog API allows.
			dialog =new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			break;
		default:
			break;
		}
		return dialog;
	}
	
	// 显示加载框并提交订单
	public void showProgressDialog(Context mContext, int flag) {

		// mDialog is also read in refresh, which dismisses it when the order reply arrives.
		mDialog = new AlertDialog.Builder(mContext).create();
		 
		mDialog.show();
	
		// The layout is set after show(), so the AlertDialog's own content, installed on first
		// show, does not replace it.
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
	
		mDialog.setCancelable(true);
		
		HashMap<String, Object> paramsMap = null;
		
		OrderInfo info = new OrderInfo();
		
		// flag 1 is the only case; any other value shows the dialog but sends nothing.
		switch (flag) {
		case 1:
			paramsMap = new HashMap<String, Object>();
			
			info.setRegisteredUserId(id);
			info.setLevel(LevelValue);
			// level, ageInterval and the address id may still be null here if the user never
			// picked them; only time and address text are validated.
			info.setAgeInterval(age_range);
			info.setSex(radioValue);
			
			ServiceCategory serviceCategory = new ServiceCategory();
			serviceCategory.setId(serviceId);
			
			info.setServiceCategory(serviceCategory);
			
			ServiceAddress serviceAddress = new ServiceAddress();
			serviceAddress.setId(addressId);
			
			info.setServiceAddress(serviceAddress);
			
			// Appends ":00" to the time text chosen through publicTimeSet.
			info.setServiceDate(show_date+":00");
			info.setOtherNeed(individual_needs);
			
			paramsMap.put("orderInfo", info);
			// Task type 8 matches case 8 in refresh, which receives the reply.
			paramsMap.put("serviceType", 5);
			
			
			Task mTask = new Task(8, paramsMap);
			MainService.newTask(mTask);
			break;
		}
	}
	
	private RadioGroup.OnCheckedChangeListener mRadioGroup = new RadioGroup.OnCheckedChangeListener() {

		// Stores the checked button's visible label, not its id, as the gender value sent with the
		// order and passed to the caregiver screen.
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == femaleButton.getId()) {
				radioValue = femaleButton.getText().toString();
			} else if (checkedId == maleButton.getId()) {
				radioValue = maleButton.getText().toString();

			}

		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On a State result, builds show_address from cellName plus detailAddress, or
		// detailAddress alone when cellName is empty or the text "null".
		if (requestCode == State && resultCode == Activity.RESULT_OK) {
			cellName = data.getExtras().getString("cellName");
			detailAddress = data.getExtras().getString("detailAddress");
			addressId = data.getExtras().getString("addressId");
			if (cellName != null && !cellName.equals("")
					&& !cellName.equals("null")) {
				show_address = cellName + detailAddress;
			} else {
				show_address = detailAddress;
			}
		}else if (requestCode == Need && resultCode == Activity.RESULT_OK) {
			// The returned needs text becomes both the value sent with the order and the label
			// shown.
			individual_needs = data.getExtras().getString("content");
			individual_needs_tv.setText(individual_needs);
			}else if (requestCode == Aunty && resultCode == Activity.RESULT_OK) {
				// The caregiver block stays hidden until a caregiver is returned; the id and name
				// are shown with their prefixes.
				aunt_info_ll.setVisibility(View.VISIBLE);
				aunt_id_tv.setText("Id: "+data.getExtras().getString("auntId"));
				aunt_name_tv.setText("姓名： "+data.getExtras().getString("auntName"));
			}
	}

	/**
	 * Spinner route to the same values the dialogs set: the skill spinner maps its star label to
	 * LevelValue with the same table, and the age spinner sets age_range directly.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.skill_Level_spinner:
			parent.setVisibility(View.VISIBLE);
			skill_Level = parent.getItemAtPosition(position).toString();
			skill_Level_tv.setText(skill_Level);
			if(skill_Level.equals("一星")){
				LevelValue="0.2";
			}else if(skill_Level.equals("二星")){
				LevelValue="0.4";
			}else if(skill_Level.equals("三星")){
				LevelValue="0.6";
			}else if(skill_Level.equals("四星")){
				LevelValue="0.8";
			}else if(skill_Level.equals("五星")){
				LevelValue="1";
			}
			break;
		case R.id.age_range_spinner:
			parent.setVisibility(View.VISIBLE);
			age_range = parent.getItemAtPosition(position).toString();
			age_range_tv.setText(age_range);
			break;
		default:
			break;
		}
	}

	/**
	 * No selection leaves the earlier values unchanged.
	 */
	public void onNothingSelected(AdapterView<?> patent) {

	}
	

}
