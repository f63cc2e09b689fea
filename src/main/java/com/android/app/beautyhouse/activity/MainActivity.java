/*
 * Hosts four tabbed screens (home, orders, member, owner) in a TabHost, and a bottom RadioGroup
 * switches between them by tag. On creation it runs an update check, starts the background
 * MainService when that service's static flag says it is not running, and creates a launcher
 * shortcut when the stored flag is nonzero. An inner receiver listens for "orderss" and responds
 * by selecting the Orders tab and broadcasting "orderset"; onDestroy unregisters the receiver. The
 * back key exits only on a second press within two seconds.
 */
package com.android.app.beautyhouse.activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.app.AppManager;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.logic.MainService;
import com.umeng.update.UmengUpdateAgent;

/**
 * 主页嵌套底部状态按钮
 */
@SuppressLint("ShowToast")
public class MainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {
	/**
	 * Time of the last back press in milliseconds; because it starts at 0, the first press always
	 * shows the toast.
	 */
	private long exitTime = 0;
	/** Fields */
	private TabHost mTabHost;
	// 定义4个Tag
	public final static String TAB_HomePage = "HomePage";
	public final static String TAB_Orders = "Orders";
	public final static String TAB_Member = "Member";
	public final static String TAB_Owner = "Owner";
	// 底部4个按钮
	private RadioGroup tabHost_radioGroup;
	// 中间我的订单
	private RadioButton tabHost_Orders;
	/**
	 * Registered in findViewById and unregistered in onDestroy, so these two calls must stay
	 * paired.
	 */
	private ReceiverHandler1 rh;
	private SharedPreferences sp;
	String userid;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(rh);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化友盟更新
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		setContentView(R.layout.activity_main);
		mTabHost = getTabHost();
		findViewById();
		initTabWidget();
		setOnClickListener();
		// Starts the service only while its static run flag is false, which avoids a second start.
		if (MainService.isrun == false) {
			Intent it = new Intent(MainActivity.this, MainService.class);
			startService(it);
		}
		int isCreated = InitApplication.mSpUtil.getIsCreated();
		// A nonzero flag means the shortcut has not been created yet; creatShortCut sets the flag
		// to 0.
		if (isCreated != 0) {
			creatShortCut();
		}

	}

	private void findViewById() {
		tabHost_radioGroup = (RadioGroup) findViewById(R.id.tabHost_radioGroup);
		tabHost_Orders = (RadioButton) findViewById(R.id.tabHost_Orders);
		rh = new ReceiverHandler1(MainActivity.this);
		rh.registerAction("orderss");
	}

	// 定义Tab选项卡
	private void initTabWidget() {
		// 首页
		TabHost.TabSpec tabSpec1 = mTabHost.newTabSpec(TAB_HomePage).setIndicator(TAB_HomePage);
		// Tab tags set here must match those used in onCheckedChanged, or the radio buttons would
		// select nothing.
		Intent intent1 = new Intent(MainActivity.this, HomePageActivity.class);
		tabSpec1.setContent(intent1);
		mTabHost.addTab(tabSpec1);
		// 我的订单
		TabHost.TabSpec tabSpec2 = mTabHost.newTabSpec(TAB_Orders).setIndicator(TAB_Orders);
		Intent intent2 = new Intent(MainActivity.this, MyOrders.class);
		tabSpec2.setContent(intent2);
		mTabHost.addTab(tabSpec2);
		// 个人中心
		TabHost.TabSpec tabSpec3 = mTabHost.newTabSpec(TAB_Member).setIndicator(TAB_Member);
		Intent intent3 = new Intent(MainActivity.this, MemberActivity.class);
		tabSpec3.setContent(intent3);
		mTabHost.addTab(tabSpec3);
		// 房东专区
		TabHost.TabSpec tabSpec5 = mTabHost.newTabSpec(TAB_Owner).setIndicator(TAB_Owner);
		Intent intent5 = new Intent(MainActivity.this, OwnerActivity.class);
		tabSpec5.setContent(intent5);
		mTabHost.addTab(tabSpec5);
	}

	/**
	 * *TabHost监听事件*
	 */
	private void setOnClickListener() {
		tabHost_radioGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * * 底部BottomBar的选择跳转 *
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Unknown ids fall through to default and leave the current tab unchanged.
		switch (checkedId) {
		case R.id.tabHost_HomePage:
			mTabHost.setCurrentTabByTag(TAB_HomePage);
			break;
		case R.id.tabHost_Orders:
			mTabHost.setCurrentTabByTag(TAB_Orders);
			break;
		case R.id.tabHost_Member:
			mTabHost.setCurrentTabByTag(TAB_Member);
			break;
		case R.id.tabHost_Owner:
			mTabHost.setCurrentTabByTag(TAB_Owner);
			break;
		default:
			break;
		}
	}

	public class ReceiverHandler1 extends BroadcastReceiver {
		Context context = null;

		public ReceiverHandler1(Context context) {
			this.context = context;
		}

		public void registerAction(String action) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			context.registerReceiver(this, filter);
		}

		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Checking the Orders button fires onCheckedChanged, which switches the tab; the
			// follow-up "orderset" broadcast then tells listeners the switch has happened.
			if (action.equals("orderss")) {
				tabHost_Orders.setChecked(true);
				Intent it = new Intent();
				it.setAction("orderset");
				this.context.sendBroadcast(it);
			}
		}
	}

	/** 创建快捷方式 */
	@SuppressWarnings("deprecation")
	private void creatShortCut() {
		// 创建快捷方式的Intent
		Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		String title = getResources().getString(R.string.app_name);
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
		// 加载快捷图标
		android.os.Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.logo);
		// 不允许重复创建
		shortcutintent.putExtra("duplicate", false);
		// Together with the "duplicate" extra set above, the launcher is asked not to add a second
		// copy of the shortcut.
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		// 点击快捷方式的操作
		Intent it2 = new Intent(this, MainActivity.class);
		it2.setAction(Intent.ACTION_MAIN);
		it2.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, it2);
		sendBroadcast(shortcutintent);
		// Clears the flag so the shortcut is requested only once across launches.
		InitApplication.mSpUtil.setIsCreated(0);
	}

	/**
	 * 双击返回
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		int keyCode = event.getKeyCode();
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10000 ms shows the toast and records that time; a press at 11500
			// ms is 1500 ms later, which is within the limit, so the app exits; a press at 13000
			// ms would show the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再点击一次退出美宅宝！", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				AppManager.getAppManager().AppExit(MainActivity.this);
			}
			// The back key is consumed in both cases, so the default finish behaviour never runs.
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

}
