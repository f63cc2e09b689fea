/*
 * Shows a screen of home-service buttons. A tap on one builds an Intent carrying the service name,
 * a reserve-page path, an id and a price text, opens the matching booking activity and, in most
 * cases, closes this screen. onCreate sets the layout, binds the views, fills the title, creates
 * the network handler and attaches the listeners, in that order, because the later steps use the
 * fields bound first. requestAllService sends a GET request whose reply reaches parseAllService
 * through allServiceHandler. showProgressDialog and refresh share mDialog: the first opens it and
 * queues task code 2, and refresh closes it when code 2 arrives.
 */
package com.android.app.beautyhouse.activity.gs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceCategory;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Suppresses the lint warning for the anonymous Handler subclass in initialHandler, which holds an
 * implicit reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class GsViewFullServiceActivity extends BaseActivity {
    
	/**
	 * Return button in the title bar; its click only closes this screen.
	 */
	private ImageButton btnReturn;
   
    /**
     * Each service button is bound in findViewById() and handled in onClick by its view id.
     */
    private Button new_home_wasteland_BT;
	private Button temporary_cleaning_BT;
	private Button regular_clean_BT;
	private Button floor_maintenance_BT;
	private Button sofa_maintain_BT;
	private Button westen_shutters_BT;
	private Button frigerator_deodorant_BT;
	private Button wash_hood_BT ;
	private Button clean_clothes_shoes_btn;
	private Button hour_nanny_btn;
	private Button house_nanny_btn;
	private Button nursery_teacher_btn;
	private Button super_nanny_btn;
	private Button moon_woman_btn;
	private Button care_worker_btn;
	/**
	 * userId is overwritten from the registered user on every click.
	 */
	String serviceName,id,priceDescription,userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set before any lookup, or findViewById returns null and later setText
		// or setOnClickListener calls throw.
		setContentView(R.layout.gs_view_full_service);
		// Must run before initView and setOnClickListener, which dereference the fields bound
		// here.
		findViewById();
        initView();
		// Creates allServiceHandler, which requestAllService passes to the HTTP layer, so it must
		// exist before that request is sent.
		initialHandler();
        setOnClickListener();

	}

	

    /**
     * Describes a GET request with a busy indicator and error tips turned on, and sends the reply
     * to allServiceHandler rather than returning it.
     */
    private void requestAllService() {
        Params params = new Params();
        // 填入请求地址
        params.setUrl("");
        // post/get/
        params.setRequestType("get");
        // 填入当前的context
        params.setContext(this);
        // 直接设置 handler
        params.setHandler(allServiceHandler);
        // 是否显示 等待框
        params.setShowBusy(true);
        // 是否显示 异常
        params.setShowExceptionTip(true);
        // --启动解析网络连接方式---
        CommonHTTPCommunication httpConnNetwork = new CommonHTTPCommunication(
                params);
        // The result is not returned here; it comes back later as a Message to the handler set on
        // params.
        httpConnNetwork.startCommonHttpConnect();
    }


	/**
	 * Receives the reply text from allServiceHandler, already converted with toString.
	 */
	private void parseAllService(String info) {
		
	}

	/**
	 * 初始化网络请求的 handler
	 */
	
	private void initialHandler() {
        // A Handler created without an explicit Looper binds to the calling thread; this runs from
        // onCreate, so handleMessage runs on the main thread and may touch views.
        allServiceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message with a null obj is dropped, so parseAllService never receives null.
                if (msg.obj != null) {
                    String info = msg.obj.toString();
                    Log.v("info*********", info);
                    parseAllService(info);
                }
            }
        };
	}



	@Override
	protected void findViewById() {
		// tvTitle is not declared in this class, so it comes from the BaseActivity hierarchy.
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		new_home_wasteland_BT=(Button) findViewById(R.id.new_home_wasteland_BT);
		temporary_cleaning_BT =(Button) findViewById(R.id.temporary_cleaning_BT);	
		regular_clean_BT =(Button) findViewById(R.id.regular_clean_BT);	
		floor_maintenance_BT =(Button) findViewById(R.id.floor_maintenance_BT);
		sofa_maintain_BT =(Button) findViewById(R.id.sofa_maintain_BT);
		westen_shutters_BT =(Button) findViewById(R.id.westen_shutters_BT);
		frigerator_deodorant_BT=(Button) findViewById(R.id.frigerator_deodorant_BT); 
		wash_hood_BT =  (Button) findViewById(R.id.wash_hood_BT);
		clean_clothes_shoes_btn = (Button) findViewById(R.id.clean_clothes_shoes_btn);
		hour_nanny_btn = (Button) findViewById(R.id.hour_nanny_btn);
		house_nanny_btn = (Button) findViewById(R.id.house_nanny_btn);
		nursery_teacher_btn = (Button) findViewById(R.id.nursery_teacher_btn);
		super_nanny_btn = (Button) findViewById(R.id.super_nanny_btn);
		moon_woman_btn = (Button) findViewById(R.id.moon_woman_btn);
		care_worker_btn = (Button) findViewById(R.id.care_worker_btn);
	}

	/**
	 * 初始化内容
	 */
	protected void initView() {
		tvTitle.setText("全部服务");
		// Makes the return button visible so the imgBtnReturn case in onClick can be reached.
		btnReturn.setVisibility(View.VISIBLE);
		
	}
	/**
	 * 给控件添加监听
	 */
	protected void setOnClickListener() {
		// This activity is the single listener for all sixteen views, and onClick tells them apart
		// by id.
		btnReturn.setOnClickListener(this);
		new_home_wasteland_BT.setOnClickListener(this);
		temporary_cleaning_BT.setOnClickListener(this);
		regular_clean_BT.setOnClickListener(this);
		floor_maintenance_BT.setOnClickListener(this);
		sofa_maintain_BT.setOnClickListener(this);
		westen_shutters_BT.setOnClickListener(this);
		frigerator_deodorant_BT.setOnClickListener(this);
		wash_hood_BT.setOnClickListener(this);
		clean_clothes_shoes_btn.setOnClickListener(this);
		hour_nanny_btn.setOnClickListener(this);
		house_nanny_btn.setOnClickListener(this);
		nursery_teacher_btn.setOnClickListener(this);
		super_nanny_btn.setOnClickListener(this);
		moon_woman_btn.setOnClickListener(this);
		care_worker_btn.setOnClickListener(this);
	}
	/**
	 * Opens a loading dialog, then queues task code 2 with an empty ServiceCategory under the key
	 * "serviceCategory". refresh dismisses mDialog for that same code, so the dialog must be
	 * created here first.
	 */
	public void showProgressDialog(Context mContext) {
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		// The custom layout is applied after show(), once the dialog window exists, so it replaces
		// the window's default content.
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		 ServiceCategory serviceCategory=new ServiceCategory();  
		HashMap<String, Object> paramsMap = new  HashMap<String, Object>();
		paramsMap.put("serviceCategory", serviceCategory);
		Task mTask = new Task(2, paramsMap);
		MainService.newTask(mTask);
	}
	/**
	 * 设置监听事件
	 */
	public void onClick(View v) {
		// A missing user becomes a blank RegisteredUser, so getId() below does not hit a null
		// reference.
		RegisteredUser user = InitApplication.mSpUtil.getRegisteredUser();		
		if(user==null){
			user=new RegisteredUser();
		}
		userId=user.getId();
		// One Intent is shared; only the case that matches sets its target class and extras.
		Intent intent=new Intent();
		// For example, a tap on sofa_maintain_BT opens GsViewFloorMaintenanceActivity with flag 2,
		// type 2 and booking2-3.html, then finishes this screen.
		switch (v.getId()) {
		// 点击标题栏左上角按钮时，关闭该界面
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.new_home_wasteland_BT:
			intent.setClass(this, GsViewNewHouseActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","新居开荒");
			intent.putExtra("urllink", "resource/reservePage/booking2-1.html"); 
			intent.putExtra("id", "18181630679"); 
			intent.putExtra("priceDescription", "￥5元/平起");
			startActivity(intent);
			// Calling finish after startActivity removes this list, so Back from the booking
			// screen does not return here.
			finish();
			break;
		case R.id.temporary_cleaning_BT:
			// Several services share GsViewFloorMaintenanceActivity: types 6, 1, 2, 4, 3 and 5
			// tell it which one was chosen.
			intent.setClass(this, GsViewFloorMaintenanceActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("type", 6);
			intent.putExtra("serviceName","钟点保洁");
			intent.putExtra("urllink", "resource/reservePage/booking2-2.html"); 
			intent.putExtra("id", "12338509918"); 
			intent.putExtra("priceDescription", "￥30元起");
			startActivity(intent);
			finish();
			break;
		case R.id.regular_clean_BT:
			// Regular cleaning opens GsViewTemporaryCleanActivity, not the floor screen, with type
			// 2.
			intent.setClass(this, GsViewTemporaryCleanActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("type", 2);
			intent.putExtra("serviceName","定期保洁");
			intent.putExtra("urllink", "resource/reservePage/booking2-2.html"); 
			intent.putExtra("id", "31065203663"); 
			intent.putExtra("priceDescription", "￥25元起");
			startActivity(intent);
			finish();
			break;
		case R.id.floor_maintenance_BT:
			intent.setClass(this, GsViewFloorMaintenanceActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("type", 1);
			intent.putExtra("serviceName","地板保养");
			intent.putExtra("urllink", "resource/reservePage/booking2-1.html"); 
			intent.putExtra("id", "04185118631"); 
			intent.putExtra("priceDescription", "￥10元/平起");
			startActivity(intent);
			finish();
			break;
		case R.id.sofa_maintain_BT:
			intent.setClass(this, GsViewFloorMaintenanceActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("type", 2);
			intent.putExtra("serviceName","沙发保养");
			intent.putExtra("urllink", "resource/reservePage/booking2-3.html"); 
			intent.putExtra("id", "40859290661"); 
			intent.putExtra("priceDescription", "￥160元/套");
			startActivity(intent);
			finish();
			break;
		case R.id.westen_shutters_BT:
			intent.setClass(this, GsViewWestenShutters.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","清洗窗帘");
			intent.putExtra("urllink", "resource/reservePage/booking2-2.html");
			intent.putExtra("id", "20843422762"); 
			intent.putExtra("priceDescription", "￥15元起");
			startActivity(intent);
			finish();
			break;
		case R.id.frigerator_deodorant_BT:
			intent.setClass(this, GsViewFloorMaintenanceActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("type", 4);
			intent.putExtra("serviceName","高温杀毒");
			intent.putExtra("urllink", "resource/reservePage/booking2-3.html"); 
			intent.putExtra("id", "80069561635"); 
			intent.putExtra("priceDescription", "￥80元起");
			startActivity(intent);
			finish();
			break;
		case R.id.wash_hood_BT:
			intent.setClass(this, GsViewFloorMaintenanceActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("type", 3);
			intent.putExtra("serviceName","油烟机清洗");
			intent.putExtra("urllink", "resource/reservePage/booking2-5.html"); 
			intent.putExtra("id", "65661013906"); 
			intent.putExtra("priceDescription", "￥120元起");
			startActivity(intent);
			finish();
			break;
		case R.id.clean_clothes_shoes_btn:
			intent.setClass(this, GsViewFloorMaintenanceActivity.class);
			// Unlike the other booking cases, this one adds no flag extra and does not call
			// finish, so this screen stays beneath the booking screen.
			intent.putExtra("type", 5);
			intent.putExtra("serviceName","洗衣洗鞋");
			intent.putExtra("urllink", "resource/reservePage/booking2-4.html"); 
			intent.putExtra("id", "41053950124"); 
			intent.putExtra("priceDescription", "￥36元起");
			startActivity(intent);
			break;
		case R.id.hour_nanny_btn:
			// The six nanny-type cases share GsBabySitterActivity and send no type, so only
			// serviceName, id and priceDescription tell them apart.
			intent.setClass(this, GsBabySitterActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","钟点保姆");
			intent.putExtra("urllink", "resource/reservePage/booking2-4.html"); 
			intent.putExtra("id", "21173637165"); 
			intent.putExtra("priceDescription", "￥25元起");
			startActivity(intent);
			finish();
			break;
		case R.id.house_nanny_btn:
			intent.setClass(this, GsBabySitterActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","住家保姆");
			intent.putExtra("urllink", "resource/reservePage/booking2-2.html"); 
			intent.putExtra("id", "35456204245"); 
			intent.putExtra("priceDescription", "2800起");
			startActivity(intent);
			finish();
			break;
		case R.id.nursery_teacher_btn:
			intent.setClass(this, GsBabySitterActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","育婴师");
			intent.putExtra("urllink", "resource/reservePage/booking2-4.html"); 
			intent.putExtra("id", "37608414869"); 
			intent.putExtra("priceDescription", "3500起");
			startActivity(intent);
			finish();
			break;
		case R.id.super_nanny_btn:
			intent.setClass(this, GsBabySitterActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","育儿师");
			intent.putExtra("urllink", "resource/reservePage/booking2-4.html"); 
			intent.putExtra("id", "45605735504"); 
			intent.putExtra("priceDescription", "3000起");
			startActivity(intent);
			finish();
			break;
		case R.id.moon_woman_btn:
			intent.setClass(this, GsBabySitterActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","月嫂");
			intent.putExtra("urllink", "resource/reservePage/booking2-4.html"); 
			intent.putExtra("id", "46560137653"); 
			intent.putExtra("priceDescription", "6000起");
			startActivity(intent);
			finish();
			break;
		case R.id.care_worker_btn:
			intent.setClass(this, GsBabySitterActivity.class);
			intent.putExtra("flag", 2);
			intent.putExtra("serviceName","护工");
			intent.putExtra("urllink", "resource/reservePage/booking2-4.html"); 
			intent.putExtra("id", "48201634840"); 
			intent.putExtra("priceDescription", "3000起");
			startActivity(intent);
			finish();
			break;
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public void refresh(Object... param) {
		// param[0] must be a non-null Integer: null fails when unboxed and any other type fails
		// the cast. Codes other than 2 are ignored.
		switch ((Integer) param[0]) {
		case 2:
			// Requires mDialog to have been created by showProgressDialog; it is closed before the
			// network check, so it closes on both paths.
			mDialog.dismiss();
			if (ConstantsUtil.NetworkStatus) {
				// Only the ArrayList part of this cast is checked at runtime; wrong element types
				// would fail only when the maps are read.
				ArrayList<Map<String, Object>> result = (ArrayList<Map<String, Object>>)param[1];
				// A null list exits quietly, with no toast.
				if(result==null) break;
				result.size();
				
			} else {
				// When ConstantsUtil.NetworkStatus is false, a toast with the app_network string
				// is shown instead of reading the result.
				makeToast(getApplicationContext(), R.string.app_network);
			}
			break;
		}
	}
	@Override
	protected boolean validateData() {
		return false;
	}
}
