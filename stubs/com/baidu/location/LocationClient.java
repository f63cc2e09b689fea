// Stand-in for the Baidu Location SDK (not served by any registry): the location device.
// The position comes from Java system properties baidu.location.latitude, baidu.location.longitude,
// baidu.location.city, baidu.location.province and baidu.location.addr (default: 上海市 31.23/121.47).
// start() delivers one network fix to the registered listeners on the main looper, as the SDK does.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		final BDLocation location = new BDLocation();
		location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		location.locType = BDLocation.TypeNetWorkLocation;
		location.latitude = Double.parseDouble(System.getProperty("baidu.location.latitude", "31.23"));
		location.longitude = Double.parseDouble(System.getProperty("baidu.location.longitude", "121.47"));
		location.radius = 40.0f;
		if (option.isNeedAddress) {
			location.city = System.getProperty("baidu.location.city", "上海市");
			location.province = System.getProperty("baidu.location.province", "上海市");
			location.addrStr = System.getProperty("baidu.location.addr", "上海市黄浦区人民大道");
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean isStarted() {
		return started;
	}
}
