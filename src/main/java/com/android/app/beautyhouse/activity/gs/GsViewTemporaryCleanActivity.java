/*
 * Lets a user book the cleaning service named by the launching intent by choosing a time, an
 * address and optional consumables, cleaning kit and extra needs, then submitting an order.
 * Choices come back through onActivityResult, matched by request code. The address can also arrive
 * through the "setaddress" broadcast, which reads it from the "info" preferences. Submitting runs
 * validateData, then showProgressDialog builds an OrderInfo and queues task 8 on MainService.
 * refresh handles type 8 by dismissing the dialog and either opening the order-status screen or
 * showing a toast. loadingFlag blocks a second submit until refresh runs or validation fails.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.android.app.beautyhouse.model.SystemDictionary;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.publicTimeSet;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GsViewTemporaryCleanActivity extends BaseActivity
{
	private ImageButton btnReturn;
	private TextView show_date_tv;
	private TextView show_address_tv;
	private Button commit_order_btn;
	private RadioButton consumables_RadBtn;
	private RadioButton cleaning_kit_RadBtn;
	private RadioButton individual_RadBtn;
	private TextView consumables_tv;
	private TextView cleaning_kit_tv;
	private TextView reserve_hint_TV;
	/**
	 * Intent extra "flag": on return, 1 just finishes and 2 opens GsViewFullServiceActivity before
	 * finishing.
	 */
	private int flag;
	//for address
	String cellName;
	/**
	 * Sent as the ServiceAddress id; filled from the "address_id" preference on broadcast or from
	 * a request-code-3 result.
	 */
	String addressId;
	String detailAddress;
	private LinearLayout time_ll;
	private LinearLayout address_ll;
	/**
	 * Captured from show_date_tv by validateData, then sent with ":00" appended and passed on to
	 * the status screen.
	 */
	private String show_date;
	private String show_address;
	private RelativeLayout consumables_rl;
	private RelativeLayout cleaning_kit_rl;
	private RelativeLayout individual_needs_rl;
	/**
	 * Item text returned by GsCleanToolsActivity; showProgressDialog maps it to a dictionary id,
	 * and null means no choice was made.
	 */
	String consumbles;
	String cleaning_kit;
	String individual_needs;
	private int type;
	SharedPreferences sp;
	/**
	 * True when a submit may start; set false on a tap and set back by a failed validation or any
	 * type-8 refresh.
	 */
	private boolean loadingFlag = true;
	
	/**
	 * Registered user id; when null, address and submit taps open OwnerLogin and close this
	 * screen.
	 */
	String id;
	String serviceId, serviceName,urllink,priceDescription;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_view_temporary_cleaning);
		findViewById();
		initView();
		setOnClickListener();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(rh);
	}
	
	protected void findViewById()
	{
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		btnReturn = (ImageButton)findViewById(R.id.imgBtnReturn);
		reserve_hint_TV = (TextView)findViewById(R.id.reserve_hint_TV);
		show_date_tv = (TextView)findViewById(R.id.show_date_tv);
		time_ll = (LinearLayout)findViewById(R.id.time_ll);
		consumables_rl = (RelativeLayout)findViewById(R.id.consumables_rl);
		cleaning_kit_rl = (RelativeLayout)findViewById(R.id.cleaning_kit_rl);
		individual_needs_rl = (RelativeLayout)findViewById(R.id.individual_needs_rl);
		address_ll = (LinearLayout)findViewById(R.id.address_ll);
		show_address_tv = (TextView)findViewById(R.id.show_address_tv);
		commit_order_btn = (Button)findViewById(R.id.commit_order_btn);
		consumables_tv = (TextView)findViewById(R.id.consumables_tv);
		consumables_RadBtn = (RadioButton)findViewById(R.id.consumables_RadBtn);
		cleaning_kit_tv = (TextView)findViewById(R.id.cleaning_kit_tv);
		cleaning_kit_RadBtn = (RadioButton)findViewById(R.id.cleaning_kit_RadBtn);
		individual_RadBtn = (RadioButton)findViewById(R.id.individual_RadBtn);
	}
	/**
	 * Listens for the "setaddress" broadcast and shows the address stored under "address" in the
	 * "info" preferences; its id is under "address_id".
	 */
	public class ReceiverHandler extends BroadcastReceiver {
		/**
		 * The context the receiver registers itself on in registerAction.
		 */
		Context context = null;

		public ReceiverHandler(Context context) {
			this.context = context;
		}

		public void registerAction(String action) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			context.registerReceiver(this, filter);
		}

		@Override
		public void onReceive(Context arg0, Intent intent) {
			if (intent.getAction().equals("setaddress")) {
				// Falls back to an empty string, which makes validateData reject the address.
				show_address_tv.setText(sp.getString("address", ""));
				addressId = sp.getString("address_id", null);
			}
		}
	}
	private ReceiverHandler rh;
	protected void initView() 
	{
		/* 临时保洁　视图 */
		serviceId = getIntent().getStringExtra("id");
		serviceName = getIntent().getStringExtra("serviceName");
		urllink = getIntent().getStringExtra("urllink");
		priceDescription = getIntent().getStringExtra("priceDescription");
		flag = getIntent().getIntExtra("flag",0);
		// Registered here and unregistered in onDestroy, so onDestroy relies on initView having
		// run.
		rh = new ReceiverHandler(this);
		rh.registerAction("setaddress");
		sp = getSharedPreferences("info",
				android.content.Context.MODE_PRIVATE);
		type = getIntent().getIntExtra("type", 0);
		btnReturn.setVisibility(View.VISIBLE);
		reserve_hint_TV.setText(priceDescription);
		tvTitle.setText(serviceName);
		// A missing stored user is replaced by a fresh object so getId can still be called; its id
		// decides whether login is needed.
		RegisteredUser registeredUser = InitApplication.mSpUtil.getRegisteredUser();
		if (registeredUser == null) {
			registeredUser = new RegisteredUser();
		}
		id = registeredUser.getId();
	}
	protected void setOnClickListener() 
	{
		btnReturn.setOnClickListener(this);
		time_ll.setOnClickListener(this);
		consumables_rl.setOnClickListener(this);
		cleaning_kit_rl.setOnClickListener(this);
		individual_needs_rl.setOnClickListener(this);
		address_ll.setOnClickListener(this);
		commit_order_btn.setOnClickListener(this);
		reserve_hint_TV.setOnClickListener(this);
	}
	/**
	 * One handler serves every registered view; a fresh Intent is set up for whichever case
	 * matches.
	 */
	public void onClick(View v)
	{
		Intent intent = new Intent();
		switch (v.getId()) 
		{
			case R.id.imgBtnReturn:
				if(flag==1){
					this.finish();
				}
				else if(flag==2){
					//通过第一种大类的明细跳到第二个的明细
					intent.setClass(this,GsViewFullServiceActivity.class);
					startActivity(intent);
				}
				// Runs for every flag value, so return always closes this screen.
				this.finish();
				break;
			case R.id.reserve_hint_TV:
				intent.setClass(GsViewTemporaryCleanActivity.this,NotOpenActivity.class);
				intent.putExtra("urllink",urllink);
				startActivity(intent);
				break;
			case R.id.time_ll:
				// The date text view is handed to the picker; validateData later reads whatever
				// text it holds.
				publicTimeSet.showDateTimePickerDialog(this,this.show_date_tv);
				break;
			case R.id.address_ll:
				if(id!=null){
					intent.setClass(GsViewTemporaryCleanActivity.this, AddAddressActivity.class);
					intent.putExtra("state", "3");
					startActivity(intent);
				}else{
					
					intent.setClass(GsViewTemporaryCleanActivity.this, OwnerLogin.class);
					startActivity(intent);
					this.finish();
				}
				break;
			case R.id.commit_order_btn:
				// Example: two quick taps; the first sets loadingFlag false and shows the dialog,
				// the second sees false and only gets the "submitting" toast.
				if(id!=null){
					if(loadingFlag){
					loadingFlag=false;
					if (validateData()) 
					{
						showProgressDialog(GsViewTemporaryCleanActivity.this, 1);
					}
					else{
						// Validation failed and no task was queued, so submitting is allowed
						// again.
						loadingFlag = true;
					}
				}else{
					Toast.makeText(getApplicationContext(), "订单正在提交,请稍后再点击!", Toast.LENGTH_SHORT).show();
				}
				}else{
					
					intent.setClass(GsViewTemporaryCleanActivity.this, OwnerLogin.class);
					startActivity(intent);
					this.finish();
				}
				break;
			case R.id.consumables_rl:
				intent.setClass(this,GsCleanToolsActivity.class);
				intent.putExtra("type",1);
				// Request codes 0, 2 and 4 select the matching branches in onActivityResult; type
				// 1 is for consumables, type 2 for the cleaning kit.
				startActivityForResult(intent, 0);
				break;
			case R.id.cleaning_kit_rl:
				intent.setClass(this,GsCleanToolsActivity.class);
				intent.putExtra("type",2);
				startActivityForResult(intent, 2);
				break;
			case R.id.individual_needs_rl:
				intent.setClass(this,GsIndividualNeedsActivity.class);
				startActivityForResult(intent, 4);
				break;
		}
	}
	// 显示数据
	public void refresh(Object... param) {
		// param[0] is the task type; for type 8, param[1] is the server's result map.
		int type = (Integer) param[0];
		switch (type) {
		case 8:
			// mDialog was created by showProgressDialog when the order task was queued.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus == true) {
				Map<String, Object> map = (Map<String, Object>) param[1];
				// The map must hold "result": "-1" means the server could not be reached, "0"
				// means success, and any other value means the order failed.
				String result = map.get("result").toString();
				// Reset before branching, so any server reply lets the user submit again.
				loadingFlag = true;
				if (!result.equals("-1")) {
					String orderId = String.valueOf(map.get("id"));
					if (result.equals("0")) {
						Intent intent = new Intent();
						intent.setClass(GsViewTemporaryCleanActivity.this,
								OrderStatusCommitActivity.class);
						intent.putExtra("serviceName",serviceName);
						intent.putExtra("serviceTime",show_date);
						intent.putExtra("serviceAddress",show_address);
						intent.putExtra("orderId", orderId);
						startActivity(intent);
						// Closing the form means back from the status screen does not return to
						// it.
						finish();
					} else {
						Toast.makeText(getApplicationContext(), "订单提交失败！", Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				loadingFlag = true;
				Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected boolean validateData()
	{
		// The date is checked first, so at most one toast appears per call.
		show_date = show_date_tv.getText().toString();
		show_address = show_address_tv.getText().toString();
		boolean flag = true;
		if (TextUtils.isEmpty(show_date)) 
		{
			Toast.makeText(getApplication(), "请选择服务时间", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		else if(TextUtils.isEmpty(show_address))
		{
			Toast.makeText(getApplication(), "请选择服务地址", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		return flag;
	}
	
	private static final int SHOW_DATAPICK = 0;
	private static final int DATE_DIALOG_ID = 1;
	
	private int mYear ;     
	private int mMonth ;    
	private int mDay ;    
	
	/**
	 * Seeds mYear, mMonth and mDay from today, with the month 0-based as Calendar gives it.
	 */
	private void setDateTime(){     
        final Calendar c = Calendar.getInstance();     
        mYear = c.get(Calendar.YEAR);     
        mMonth = c.get(Calendar.MONTH);     
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }
	
	private void updateDateDisplay()
	{     
		// Pads month and day to two digits: month index 2 and day 5 give "-03-05", while month
		// index 10 and day 15 give "-11-15".
		show_date_tv.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1)<10?"0"+(mMonth + 1):(mMonth + 1)).append("-").append((mDay<10)?"0"+mDay:mDay));     
        
    }
	
	  /**
	   * Stores the picked date and redraws it into show_date_tv.
	   */
	  private DatePickerDialog.OnDateSetListener mDateSetListener =     
		  new DatePickerDialog.OnDateSetListener() 
		  {     
			  public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
			  {      
				  mYear = year;     
				  mMonth = monthOfYear;     
				  mDay = dayOfMonth;     
				  updateDateDisplay(); 
				  } 
			  }; 
			  
    /**
     * A SHOW_DATAPICK message opens dialog DATE_DIALOG_ID through showDialog, which builds it in
     * onCreateDialog.
     */
    Handler dateandtimeHandler = new Handler()
    {
        @Override  
        public void handleMessage(Message msg)
        {    
            switch (msg.what) 
            {  
                case SHOW_DATAPICK:  
                	showDialog(DATE_DIALOG_ID);  
                	break;
            }  
        }  
    }; 
    
    @Override  
    protected Dialog onCreateDialog(int id) 
    {  
        Dialog dialog = null;  
        switch (id) 
        {  
            case DATE_DIALOG_ID:  
                // Opens on mYear, mMonth and mDay as they stand; they stay 0 until setDateTime or
                // the listener sets them.
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,     
                        mDay);     
                break;  
            default:  
                dialog = null;  
                break;  
        }  
        return dialog; 
    }
    public void showProgressDialog(Context mContext, int type) {
		// The custom layout is set after show(), so it replaces the alert's own content.
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		RegisteredUser registeredUser = InitApplication.mSpUtil.getRegisteredUser();
		if (registeredUser == null) {
			registeredUser = new RegisteredUser();
		}
		// Re-reads the user id from storage; this local hides the field of the same name.
		String id = registeredUser.getId();
		switch (type) {
		case 1:
			Map<String,Object> paramsMap = new HashMap<String,Object>();
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setRegisteredUserId(id);
			ServiceCategory serviceCategory = new ServiceCategory();
			serviceCategory.setId(serviceId);
			orderInfo.setServiceCategory(serviceCategory);
			ServiceAddress serviceAddress = new ServiceAddress();
			serviceAddress.setId(addressId);
			orderInfo.setServiceAddress(serviceAddress);
			// Appends ":00" to the shown time text before it is sent.
			orderInfo.setServiceDate(show_date + ":00");
			orderInfo.setOtherNeed(individual_needs);
			SystemDictionary consumblesDictionary = new SystemDictionary();
			// Consumables are attached only when a choice exists; text matching none of the three
			// labels leaves the dictionary id unset, but it is still attached.
			if(consumbles!=null){
				if (consumbles.equals("我家里有")) {
					consumblesDictionary.setId(131);
				} else if (consumbles.equals("阿姨代买\n凭发票支付")) {
					consumblesDictionary.setId(132);
				} else if (consumbles.equals("我来准备")) {
					consumblesDictionary.setId(133);
				}
				orderInfo.setConsumables(consumblesDictionary);
			}
			
			SystemDictionary cleaning_kitDictionary = new SystemDictionary();
			if(cleaning_kit!=null){
				if (cleaning_kit.equals("我家里有")) {
					cleaning_kitDictionary.setId(131);
				} else if (cleaning_kit.equals("阿姨代买\n凭发票支付")) {
					cleaning_kitDictionary.setId(132);
				} else if (cleaning_kit.equals("我来准备")) {
					cleaning_kitDictionary.setId(133);
				}
				orderInfo.setCleaningKit(cleaning_kitDictionary);
			}
			// Task 8 is the type that refresh handles when the server replies.
			paramsMap.put("orderInfo",orderInfo);
			paramsMap.put("serviceType",4);
			Task mTask = new Task(8, paramsMap);
			MainService.newTask(mTask);
			break;
		}
	}
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{  
		super.onActivityResult(requestCode, resultCode, data);     
		// Builds the address text from cellName and detailAddress, dropping a cellName that is
		// null, empty or the literal "null"; for example, "A" and "B" give "AB", while "null" and
		// "B" give "B".
		if(requestCode==3 && resultCode == Activity.RESULT_OK)
		{     
			cellName=data.getExtras().getString("cellName");
			detailAddress=data.getExtras().getString("detailAddress");
			addressId=data.getExtras().getString("addressId");
			if(cellName==null || cellName.equals("") ||cellName.equals("null"))
			{
				show_address=detailAddress;
			}
			else
			{
				show_address=cellName+detailAddress;
			}     
		} 
		else if(requestCode == 0 && resultCode == Activity.RESULT_OK)
		{
			// Reads the chosen "ItemText", shows it, and enables and checks the radio button to
			// mark it as chosen.
			consumbles=data.getExtras().getString("ItemText");
			consumables_tv.setText(consumbles);
			consumables_RadBtn.setEnabled(true);
			consumables_RadBtn.setChecked(true);
		}
		else if(requestCode == 2 && resultCode==Activity.RESULT_OK)
		{
			cleaning_kit=data.getExtras().getString("ItemText");
			cleaning_kit_tv.setText(cleaning_kit);
			cleaning_kit_RadBtn.setEnabled(true);
			cleaning_kit_RadBtn.setChecked(true);
		}
		else if(requestCode == 4 && resultCode==Activity.RESULT_OK)
		{
			// Stores the "content" extra, which showProgressDialog sends as the order's other
			// need.
			individual_needs=data.getExtras().getString("content");
			individual_RadBtn.setEnabled(true);
			individual_RadBtn.setChecked(true);
		}     
	}
}
