/*
 * Shows a Baidu map, follows the device location and, when the button is tapped, plans a
 * public-transit route from the first location fix to a fixed place name in the same city.
 * onCreate sets up the map and then initLocation, which configures the LocationClient and the
 * RoutePlanSearch. The location listener updates the location dot on every fix but stores city,
 * latitude and longitude only from the first fix. transitSearch reads those fields, so a tap
 * before any fix searches with an empty city and coordinates 0,0. The route listener draws the
 * first returned line on the map and lists the steps of every line in the ListView.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.widget.MorePopWindow;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestAddressActivity extends Activity {
	
	private MorePopWindow morePopWindow;
	private Button searchButton;
	private Context context;
	private LocationClient mLocationClient;
	private MyLocationLisener mLocationListener;
	private boolean isFirstLoc = true;
	private BaiduMap baidumap;
	private double latitude;
	private double longitude;
	TransitRouteLine route;
	private ListView listview;
	private List<Map<String, String>> liststring = new ArrayList<Map<String, String>>();
	int index=0;
	int l=0;
	int location=0;
	private String trainnameString="";
	private String city="";
	String keyWord="1";

	MapView mMapView = null;
	private RoutePlanSearch mSearch = null; 
    SharedPreferences sp;
    SharedPreferences.Editor editor;// 存入数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before setContentView because the inflated layout contains a
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_routeplan);
		context = this;
		mMapView = (MapView) findViewById(R.id.bmapView);
		baidumap = mMapView.getMap();
		// 设置地图的缩放级别
		MapStatusUpdate zoomTo = MapStatusUpdateFactory.zoomTo(25);
		baidumap.setMapStatus(zoomTo);

		searchButton = (Button) findViewById(R.id.bu);
		listview=(ListView)findViewById(R.id.listview);
		initLocation();

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				transitSearch();
			}
		});
	}
	/**
	 * Builds the location client and the route search once; field initializers have already run by
	 * now, so listener is non-null when it is registered.
	 */
	private void initLocation() {
		mLocationClient = new LocationClient(this);
		mLocationListener = new MyLocationLisener();
		mLocationClient.registerLocationListener(mLocationListener);
		LocationClientOption locationClientOption = new LocationClientOption();
		// bd09ll coordinates match the map's own coordinate system, so fixes can be fed to the map
		// and the route planner without conversion.
		locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位
		// 设置坐标系，百度经纬度坐标，bd09ll
		locationClientOption.setCoorType("bd09ll");
		// Address data is requested so that getCity in the listener returns a city for the transit
		// search.
		locationClientOption.setIsNeedAddress(true);
		locationClientOption.setOpenGps(true);
		// With a 1000 ms span the client keeps delivering fixes about once a second while it is
		// started, not just a single one.
		locationClientOption.setScanSpan(1000);

		mLocationClient.setLocOption(locationClientOption);
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(listener);
	}

	@Override
	protected void onStart() {

		super.onStart();
		baidumap.setMyLocationEnabled(true);
		// Location updates run only between onStart and onStop; the isStarted check avoids
		// starting a client that is already running.
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		baidumap.setMyLocationEnabled(false);
		mLocationClient.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();

		mSearch.destroy();

	}
	@Override
	protected void onResume() {
		super.onResume();

		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}


	private class MyLocationLisener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			MyLocationData data = new MyLocationData.Builder()
					.accuracy(bdLocation.getRadius()).latitude(bdLocation.getLatitude())
					.longitude(bdLocation.getLongitude()).build();
			baidumap.setMyLocationData(data);
			// Only the first fix recenters the map and records city and coordinates, so the search
			// origin stays at that first fix even as the dot keeps moving.
			if (isFirstLoc) {
				LatLng latLng = new LatLng(bdLocation.getLatitude(),
						bdLocation.getLongitude());
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
				baidumap.animateMapStatus(msu);
				isFirstLoc = false;
				city = bdLocation.getCity();
				Log.e("city=========",""+city);

				latitude =  bdLocation.getLatitude();
				Log.e("latitude=========",""+latitude);
				longitude = bdLocation.getLongitude();
				Log.e("longitude=========",""+longitude);
			}
		}

	}
	//定制RouteOverly
	private class MyTransitRouteOverlay extends TransitRouteOverlay {
		/**
		 * Replaces the start and terminal markers with app drawables when useDefaultIcon is true;
		 * it starts false.
		 */
		public MyTransitRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.selector_tabhost_owner);
			} else {
				return null;
			}
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.selector_tab_homepage_bg);
			} else {
				return null;
			}
		}



	}

	boolean useDefaultIcon = false;

	/**
	 * Holds the overlay currently drawn, so the next result can remove it before adding its own.
	 */
	OverlayManager routeOverlay = null;
	OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult result) {
			Log.e("查询的结果==========",""+(result == null ? null : result.getRouteLines()));

			// Null or failed results show a toast and return, so the block below runs only on
			// NO_ERROR.
			if (result == null
					|| result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(TestAddressActivity.this, "抱歉，未找到结果",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Removing the old overlay keeps successive searches from stacking routes on the
				// map.
				if (routeOverlay != null) {
					routeOverlay.removeFromMap();
				}
				TransitRouteOverlay overlay = new MyTransitRouteOverlay(baidumap);
				routeOverlay = overlay;
				// Marker taps on the map are routed to the new overlay.
				baidumap.setOnMarkerClickListener(overlay);
				// Only the first route line is drawn; the list built below covers all returned
				// lines.
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
				liststring.clear();
                // Each route line becomes one list row: its step instructions are joined with
                // commas and prefixed with its 1-based index, so a second line with steps A and B
                // gives "2:A,B".
                for(int i=0;i<result.getRouteLines().size();i++){
					// Reset for each line so steps from earlier lines do not carry over.
					trainnameString="";
					 route = result.getRouteLines().get(i);
					for (int m = 0; m < route.getAllStep().size(); m++) {
						String nodeTitle=route.getAllStep().get(m).getInstructions();
						// The empty check keeps a leading comma off the first instruction.
						if (trainnameString.equals("")){
							trainnameString=nodeTitle;
						}else {
						    trainnameString=trainnameString+","+nodeTitle;
						}
					}
					Log.e("nodeTitle=====",trainnameString);
					Map<String, String> map = new HashMap<>();
					map.put("traintext",""+(i+1)+":"+trainnameString);
					liststring.add(map);
				}
				// A new adapter is built over liststring, which was cleared above, so the list
				// shows only this result's lines.
				TrainAdapter trainAdapter=new TrainAdapter(TestAddressActivity.this,liststring);
                listview.setAdapter(trainAdapter);
			}


		}

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

		}
	};
		//搜索接口
	private void transitSearch(){

		// 设置起始点和终点
		TransitRoutePlanOption transitOption = new TransitRoutePlanOption();
		// The plan runs in the located city from the stored first-fix coordinates to a fixed place
		// name in that city; the answer arrives asynchronously in onGetTransitRouteResult.
		transitOption.city(city);
        LatLng lanLatLng=new LatLng(latitude, longitude);
        transitOption.from(PlanNode.withLocation(lanLatLng));
        transitOption.to(PlanNode.withCityNameAndPlaceName(city, "武昌火车站"));
        mSearch.transitSearch(transitOption);

	}
}
