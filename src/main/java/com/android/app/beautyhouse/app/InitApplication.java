/*
 * Sets up process-wide state when the app starts: a static reference to itself, a private "info"
 * preferences file, a SharePreference helper, and a Baidu location client. Location requests start
 * only if NetUtil reports a network connection at startup; otherwise a toast is shown and location
 * is never started by this code. The inner listener copies the first fix it receives into the
 * static mLocation and writes its latitude and longitude as strings into "info". Later fixes are
 * ignored. getAssetData stores the screen density that getDensity returns.
 */
package com.android.app.beautyhouse.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.android.app.beautyhouse.model.Location;
import com.android.app.beautyhouse.utils.CrashHandler;
import com.android.app.beautyhouse.utils.NetUtil;
import com.android.app.beautyhouse.utils.SharePreference;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class InitApplication extends Application {

	/**
	 * Assigned in onCreate, so getInstance returns null until the Application has been created.
	 */
	private static InitApplication mInstance = null;
	public static SharePreference mSpUtil = null;
	/**
	 * Stays at its initial field values until the listener records the first fix, so readers must
	 * not assume a real position is present.
	 */
	public static Location mLocation = new Location();
	public LocationClient mLocationClient;
	public static String token = "";
	public static String userid = "";
	private MyLocationListener mMyLocationListener;
	/**
	 * Gate for the listener; it is set to false after the first fix and never reset, so only one
	 * result is ever recorded per process.
	 */
	private boolean isFirstLoc = true;
	private double density;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public static synchronized InitApplication getInstance() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Set first because the SharePreference helper two lines below is built from mInstance.
		mInstance = this;
		sp = getSharedPreferences("info", MODE_PRIVATE);
		// This single editor is reused by the location listener to persist coordinates.
		editor = sp.edit();
		mSpUtil = new SharePreference(mInstance, "preference");
		// Created even without network, so mLocationClient is never null after onCreate, though it
		// is only started inside InitLocation.
		mLocationClient = new LocationClient(this);
		if (NetUtil.isNetworkConnected(this)) {
			InitLocation();
		} else {
			Toast.makeText(getApplicationContext(), "定位失败,请检查网络!",
					Toast.LENGTH_SHORT).show();
		}
		// Registered after the location setup, so a failure earlier in onCreate happens before
		// this handler exists.
		CrashHandler crashHandler = new CrashHandler(getApplicationContext());
		// 注册crashHandler
		crashHandler.init(getApplicationContext());
	}

	/**
	 * 定位SDK初始化
	 */
	private void InitLocation() {
		// The listener is registered before start() so it is in place when results begin to
		// arrive.
		mMyLocationListener = new MyLocationListener();
		// 注册监听函数
		mLocationClient.registerLocationListener(mMyLocationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置定位模式
		option.setCoorType("bd09ll");
		// 返回的定位结果是百度经纬度
		int span = 1000;
		// A 1000 ms span makes the client keep delivering fixes about once a second; the listener
		// records only the first, but the client stays running.
		option.setScanSpan(span);
		// 设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true);
		// 要求返回地址信息
		mLocationClient.setLocOption(option);
		// 百度地图定位
		mLocationClient.start();
	}

	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// 只记录第一次定位结果
			if (isFirstLoc) {
				mLocation.setTime(location.getTime());
				mLocation.setLocType(location.getLocType());
				mLocation.setLatitude(location.getLatitude());
				mLocation.setLongitude(location.getLongitude());
				mLocation.setRadius(location.getRadius());
				// GPS fixes add speed, satellites, city and direction; network fixes add city and
				// operator; any other type keeps only the common fields set above.
				if (location.getLocType() == BDLocation.TypeGpsLocation) {
					mLocation.setSpeed(location.getSpeed());
					mLocation.setSatelliteNumber(location.getSatelliteNumber());
					mLocation.setAddrStr(location.getCity());
					mLocation.setDirection(location.getDirection());
				} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
					mLocation.setAddrStr(location.getCity());
					mLocation.setOperators(location.getOperators());
				}
				Log.i("BaiduLocationApiDem", mLocation.getLatitude() + "----"
						+ mLocation.getLongitude());

				// Each coordinate is committed separately as its decimal string, e.g. latitude
				// 46.833435 is stored as "46.833435".
				editor.putString("latitude",
						String.valueOf(mLocation.getLatitude())).commit();
				editor.putString("longitude",
						String.valueOf(mLocation.getLongitude())).commit();
				isFirstLoc = false;
			}
		}
	}

	/**
	 * 获取屏幕密度
	 * 
	 * @param context
	 */
	public void getAssetData(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			packageManager.getPackageInfo(context.getPackageName(), 0);
			DisplayMetrics dm = new DisplayMetrics();
			dm = context.getResources().getDisplayMetrics();
			// The float density from the display metrics is widened to double; the catch covers
			// only the package lookup.
			setDensity(dm.density);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0.0 until getAssetData or setDensity has been called.
	 */
	public double getDensity() {
		return density;
	}

	public void setDensity(double density) {
		this.density = density;
	}
}
