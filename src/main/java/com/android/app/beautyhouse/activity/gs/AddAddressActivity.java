/*
 * Screen for choosing and saving a service address, combining a location map, the server's
 * saved-address list and two place searches from the Baidu map SDK. Two seconds after start it
 * loads the user's saved addresses; a non-empty list fills the lower list, while an empty or
 * failed reply starts a nearby residential search around the first location fix instead. Typing in
 * the search field runs a city keyword search whose results fill the upper suggestion list. A pick
 * from a list sets index and isFujin, which decide the list confirm reads from; confirm posts the
 * address. A successful save, or a tap on a saved address, broadcasts "setaddress", stores the
 * address text and id in the "info" preferences and finishes.
 */
package com.android.app.beautyhouse.activity.gs;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.AutoAdapter;
import com.android.app.beautyhouse.adapter.NearAdapter;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.model.AddressData;
import com.android.app.beautyhouse.model.AllAddressVo;
import com.android.app.beautyhouse.model.DeleteAddressVo;
import com.android.app.beautyhouse.model.LocationVo;
import com.android.app.beautyhouse.model.PostAddreReturn;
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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, search-field text changes and lower-list taps, so those
 * events all route back into this class.
 */
@SuppressLint({ "HandlerLeak", "ShowToast" })
public class AddAddressActivity extends BaseActivity implements
		TextWatcher, AdapterView.OnItemClickListener {
	// Search field; its text drives the city search and is prefixed to the detail text when the
	// chosen address is stored.
	private EditText autoComtext;
	// Container kept hidden until a place is picked, then shown so the detail field can be filled
	// in.
	private LinearLayout details;
	private TextView confirm;
	// Free-text detail field whose text is appended to the chosen place name.
	private EditText address;
	// Its text also serves as the mode flag: onItemClick compares it with the two titles set in
	// getAddressHandler to tell nearby results from saved addresses.
	private TextView down_title;
	// Lower list, showing either saved addresses (mList2) or nearby results (mList1).
	private ListView downlist;
	// Upper suggestion list showing city-search results from mList.
	private ListView uplist;
	private Context context;
	/**
	 * 地图相关
	 */
	MapView mMapView = null;
	private BaiduMap baidumap;
	private LocationClient mLocationClient;
	private MyLocationLisener mLocationListener;
	// Only the first location fix recenters the map and records city and coordinates; later fixes
	// just update the location layer.
	private boolean isFirstLoc = true;
	private String city;
	
	// Center for nearbySearch; latitude and longitude stay 0 until the first fix arrives.
	private double latitude;
	private double longitude;
	// Coordinates of the last place tapped in the upper list; each location fix draws a marker
	// here, at (0,0) before any pick.
	private double long2;
	private double lau2;
	// Position of the chosen place, in mList when isFujin is "-1" and in mList1 when it is "1".
	int index=0;
	// "-1" (default) means index refers to city-search results in mList; "1" means it refers to
	// nearby results in mList1.
	private String isFujin="-1";
	int location = 0;
	// Name last placed into the search field by a pick; onTextChanged skips searching when the
	// text equals it, so a programmatic setText does not start a new search.
	String keyWord = "";
	private MorePopWindow morePopWindow;

	/**
	 * 搜索类
	 */
	PoiSearch poiSearch;
	int totalPage;
	PoiSearch poiSearch1;
	double fujinlatitude;
	double fujinlongitude;

	/*
	 * 数据
	 */
	private AutoAdapter adapter;
	private AutoAdapter adapter2;
	// City-search results; cleared and refilled in place, so adapter1 can keep pointing at the
	// same list.
	private ArrayList<LocationVo> mList;
	// Nearby-search results, rebuilt by poiSearchListener1.
	private ArrayList<AddressData> mList1;
	// Saved addresses from the server, used when a history row is tapped.
	private ArrayList<AddressData> mList2;
	private NearAdapter adapter1;
	/*
	 * 保存数据
	 */
	SharedPreferences sp;
	SharedPreferences.Editor editor;

	// Registered in initView and unregistered in onDestroy.
	ReceiverHandler rh;
	// Holds the delayed address request so onDestroy can cancel it if the screen closes within two
	// seconds.
	private Handler delayHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView because the layout inflates a MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.add_address);
		context = this;
		// Order matters: views are found before initView sets their text, handlers exist before
		// any request can reply, and the location client is built before onStart starts it.
		findViewById();
		initView();
		initialHandler();
		setOnClickListener();
		initLocation();
		delayHandler = new Handler();
		// After 2000 ms, the saved-address list is requested with the busy indicator and error tip
		// shown.
		delayHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				requestAddress(true);
			}
		}, 2000);
	}

	@SuppressWarnings("deprecation")
	private void initialHandler() {
		postAddressHandler = new Handler() {

			@SuppressWarnings("unused")
			@Override
			public void handleMessage(Message msg) {
				if (msg.obj != null) {
					String info = msg.obj.toString();
					getAddaddressResult(info);
				}
			}
		};
		// Parses the saved-address list into AllAddressVo; status is read last, so a parse error
		// before it leaves the status unset by the reply.
		getAddressHandler = new Handler() {
			@SuppressWarnings("unused")
			public void handleMessage(android.os.Message msg) {
				if (msg.obj != null) {
					String addressListJSONString = msg.obj.toString();
					AllAddressVo cvo = new AllAddressVo();
					try {
						JSONObject jsonObject = new JSONObject(
								addressListJSONString);
						String message = jsonObject.optString("message");
						cvo.setMessage(message);
						String data = jsonObject.getString("data");
						JSONArray array = new JSONArray(data);
						ArrayList<AddressData> arrayList = new ArrayList<AddressData>();

						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								AddressData vo = new AddressData();
								JSONObject obj = (JSONObject) array.opt(i);
								String name = obj.optString("name");
								int id = obj.optInt("id");
								String detail = obj.optString("detail");
								String peopleId = obj.optString("peopleId");
								long createTime = obj.optLong("createTime");
								double latitude = obj.optDouble("latitude");
								double longitude = obj.optDouble("longitude");
								vo.setName(name);
								vo.setId(id);
								vo.setDetail(detail);
								vo.setPeopleId(peopleId);
								vo.setCreateTime(createTime);
								vo.setLatitude(latitude);
								vo.setLongitude(longitude);
								arrayList.add(vo);
							}
							cvo.setList(arrayList);
						}
						boolean status = jsonObject.optBoolean("status");
						cvo.setStatus(status);
					} catch (Exception e) {
						System.out.println("Jsons parse error !");
						e.printStackTrace();
					}
					// Non-empty history goes to the lower list under the history title; an empty
					// list or failed status falls back to nearby search page 0 under the nearby
					// title.
					if (cvo.isStatus()) {
						Toast.makeText(AddAddressActivity.this, "请求成功", 0);
						ArrayList<AddressData> list = cvo.getList();
						mList2 = cvo.getList();
						if (list.size() > 0) {
							adapter = new AutoAdapter(list, AddAddressActivity.this,1);
							downlist.setAdapter(adapter);
							down_title.setText("从历史地址中选择");
						} else {
							nearbySearch(0);
							down_title.setText("附近地点");
						}
					} else {
						nearbySearch(0);
						down_title.setText("附近地点");
					}
				}
			}
		};
		// Logs the delete reply, then hands it to deleteAddaddressResult.
		deleteAddressHandler= new Handler() {


			@SuppressWarnings("unused")
			@Override
			public void handleMessage(Message msg) {
				if (msg.obj != null) {
					String info = msg.obj.toString();
					Log.v("info", info);
					deleteAddaddressResult(info);
				}
			}
		};
	}

	// Parses the add-address reply; on success it broadcasts "setaddress", stores the shown text
	// and the server-assigned id, and closes the screen. Example: search text "Sunny Garden" and
	// detail "Rm 201" are stored as "Sunny GardenRm 201", with no separator.
	private void getAddaddressResult(String result) {
		PostAddreReturn postAddreReturn = new PostAddreReturn();
		AddressData addressData = new AddressData();
		try {
			JSONObject jsonObject = new JSONObject(result);
			String message = jsonObject.optString("message");
			postAddreReturn.setMessage(message);
			JSONObject object = jsonObject.getJSONObject("data");
			String name = object.optString("name");
			addressData.setName(name);
			int id = object.optInt("id");
			addressData.setId(id);
			String detail = object.optString("detail");
			addressData.setDetail(detail);
			String peopleId = object.optString("peopleId");
			addressData.setPeopleId(peopleId);
			long createTime = object.optLong("createTime");
			addressData.setCreateTime(createTime);
			double latitude = object.optDouble("latitude");
			addressData.setLatitude(latitude);
			double longitude = object.optDouble("longitude");
			addressData.setLongitude(longitude);
			postAddreReturn.setData(addressData);
			boolean status = jsonObject.optBoolean("status");
			postAddreReturn.setStatus(status);
		} catch (JSONException e) {
			System.out.println("Jsons parse error !");
			e.printStackTrace();
		}
		boolean status = postAddreReturn.isStatus();
		if (status) {
			Toast.makeText(this, "添加地址成功", 0).show();
			Intent intent = new Intent();
			intent.setAction("setaddress");
			sendBroadcast(intent);
			if(isFujin.equals("-1")){
				editor.putString("address", autoComtext.getText().toString()+address.getText().toString()).commit();
				editor.putString("address_id", postAddreReturn.getData().getId()+"").commit();
			}else {
				editor.putString("address", autoComtext.getText().toString()+address.getText().toString()).commit();
				editor.putString("address_id", postAddreReturn.getData().getId()+"").commit();
			}
			finish();
		} else {
			Toast.makeText(this, "添加地址失败", 0).show();
		}
	}
	
	// Parses the delete reply with Gson; on success the saved-address list is reloaded quietly (no
	// busy indicator or error tip).
	private void deleteAddaddressResult(String result) {
		Gson gson =new Gson();
		DeleteAddressVo deleteAddressVo = gson.fromJson(result, DeleteAddressVo.class);
		boolean status = deleteAddressVo.isStatus();
		if(status){
			Toast.makeText(this, "删除地址成功", 0).show();
			requestAddress(false);
		} else {
			Toast.makeText(this, "删除地址失败", 0).show();
		}
		
		
	}

	// City keyword search, 10 results per page, in the city recorded by the first location fix;
	// results arrive in poiSearchListener.
	private void citySearch(int page, String key) {
		PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
		citySearchOption.city(city);// 设置检索城市
		citySearchOption.keyword(key);// 设置检索关键字
		citySearchOption.pageCapacity(10);// 每页10条
		citySearchOption.pageNum(page);
		poiSearch.searchInCity(citySearchOption);
	}

	// Nearby search for the fixed keyword within 1000 m of latitude/longitude, 10 per page;
	// results arrive in poiSearchListener1.
	private void nearbySearch(int page) {
		PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
		nearbySearchOption.location(new LatLng(latitude, longitude));
		nearbySearchOption.keyword("小区");
		nearbySearchOption.radius(1000);
		nearbySearchOption.pageCapacity(10);
		nearbySearchOption.pageNum(page);
		poiSearch1.searchNearby(nearbySearchOption);
	}

	// Two PoiSearch instances keep city-search and nearby results apart, so each reaches its own
	// listener and list.
	private void initLocation() {
		mLocationClient = new LocationClient(this);
		mLocationListener = new MyLocationLisener();
		mLocationClient.registerLocationListener(mLocationListener);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
		poiSearch1 = PoiSearch.newInstance();
		poiSearch1.setOnGetPoiSearchResultListener(poiSearchListener1);
		LocationClientOption option = new LocationClientOption();
		// bd09ll coordinates match the map; the 1000 ms scan span makes the client deliver
		// repeated fixes, each calling onReceiveLocation.
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置定位模式为高精度
		option.setCoorType("bd09ll");
		// 设置返回的定位结果坐标系
		option.setIsNeedAddress(true);
		// 设置需要地址信息
		option.setOpenGps(true);
		// 设置使用gps
		option.setScanSpan(1000);
		// 设置发起定位请求的间隔为1000ms
		mLocationClient.setLocOption(option);
	}

	@Override
	protected void onStart() {
		super.onStart();
		baidumap.setMyLocationEnabled(true);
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

	// Cancels the delayed request, releases the map and both searches, and unregisters the
	// receiver registered in initView.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		delayHandler.removeCallbacksAndMessages(null);
		mMapView.onDestroy();
		poiSearch.destroy();
		poiSearch1.destroy();
		unregisterReceiver(rh);
	}

	// MapView needs its own resume and pause calls forwarded from the activity lifecycle.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		// Both fields must be non-empty. In city-search mode index must also fit mList, which each
		// new search refills: a pick at index 7 followed by a search returning 3 places gives 7 >=
		// 3 and is rejected.
		case R.id.confirm:
			if (TextUtils.isEmpty(address.getText())==true||TextUtils.isEmpty(autoComtext.getText())) {
				Toast.makeText(this, "请填写正确关键词", 1).show();
			}else if (isFujin.equals("-1") && index >= mList.size()) {
				Toast.makeText(this, "请填写正确关键词", 1).show();
			}else {
				requestPost();
			}
			break;

		default:
			break;
		}
	}

	// Builds name as place name plus detail text, and detail as place address plus that name.
	// Example: place "A", address "Street X", detail text "Rm 2" give name "ARm 2" and detail
	// "Street XARm 2". The post is sent only when both user_id and token are stored; otherwise
	// nothing happens.
	private void requestPost() {

		String user_id=sp.getString("user_id", "");
		String token = sp.getString("token", "");
		String name="";
		String detail="";
		double latitudes=0;
		double longitudes=0;
		if(isFujin.equals("1")){
			name=mList1.get(index).getName()+address.getText();
			detail=mList1.get(index).getDetail();
			latitudes=mList1.get(index).getLatitude();
			longitudes=mList1.get(index).getLongitude();
		}else if (isFujin.equals("-1")) {
			name=mList.get(index).getName()+address.getText();
			detail=mList.get(index).getAddress();
			latitudes=mList.get(index).getLat();
			longitudes=mList.get(index).getLng();
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("name", name);
			jsonObject.put("detail",detail+name);
			jsonObject.put("latitude", latitudes);
			jsonObject.put("longitude", longitudes);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(token)) {
			Params httParams = new Params();
			httParams.setUrl("http://www.salon-service.example/address/add.do?user_id=" + user_id
					+ "&token=" + token);
			httParams.setRequestType("post");
			httParams.setJsonObject(jsonObject);
			httParams.setContext(this);
			httParams.setHandler(postAddressHandler);
			httParams.setShowBusy(true);
			httParams.setShowExceptionTip(true);
			new CommonHTTPCommunication(httParams).startCommonHttpConnect();
		}
	}

	@Override
	protected void findViewById() {
		mMapView = (MapView) findViewById(R.id.bmapView);
		baidumap = mMapView.getMap();
		// Sets the initial zoom before any location fix arrives.
		MapStatusUpdate factory =MapStatusUpdateFactory.zoomTo(25.0f);
		baidumap.setMapStatus(factory);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		autoComtext = (EditText) findViewById(R.id.serach_edt);
		details = (LinearLayout) findViewById(R.id.details);
		confirm = (TextView) findViewById(R.id.confirm);
		address = (EditText) findViewById(R.id.address);
		confirm.setVisibility(View.VISIBLE);
		down_title = (TextView) findViewById(R.id.down_title);
		downlist = (ListView) findViewById(R.id.downlist);
		uplist = (ListView) findViewById(R.id.listvie1);
	}

	@Override
	protected void initView() {
		tvTitle.setText("添加服务地址");
		btnReturn.setVisibility(View.VISIBLE);
		mList = new ArrayList<LocationVo>();
		mList1 = new ArrayList<AddressData>();
		mList2=new ArrayList<AddressData>();
		rh = new ReceiverHandler(this);
		rh.registerAction("clicking");
		sp = getSharedPreferences("info",MODE_PRIVATE);
		editor = sp.edit();
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		autoComtext.addTextChangedListener(this);
		confirm.setOnClickListener(this);
		downlist.setOnItemClickListener(this);
		// Tap on a city-search suggestion: keyWord is set before setText so onTextChanged does not
		// search again; the map pans to the place, the list hides, the cursor moves to the end and
		// focus moves to the detail field.
		uplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.e("详细地址===",mList.get(position).getAddress());
				keyWord=mList.get(position).getName();
				autoComtext.setText(keyWord);
				long2=mList.get(position).getLng();
				lau2 =mList.get(position).getLat();
				LatLng latLng =new LatLng(lau2, long2);
				MapStatusUpdate msu =MapStatusUpdateFactory.newLatLng(latLng);
				baidumap.animateMapStatus(msu);
				uplist.setVisibility(View.GONE);
				CharSequence text = autoComtext.getText();
				if (text instanceof Spannable) {
					Spannable spannable = (Spannable) text;
					Selection.setSelection(spannable, text.length());
				}
				details.setVisibility(View.VISIBLE);
				address.setFocusable(true);
				address.setFocusableInTouchMode(true);
				address.requestFocus();
			}
		});

	}

	@Override
	public void refresh(Object... param) {

	}

	@Override
	protected boolean validateData() {
		return false;
	}
	@Override
	public void afterTextChanged(Editable edt) {
	}

	int l = 0;
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		l = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!s.toString().equals(keyWord)){
			citySearch(0,s.toString());
		}
	}

	/**
	 * 定位监听类
	 */

	private class MyLocationLisener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			MyLocationData data = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baidumap.setMyLocationData(data);
			LatLng laylngLatLng = new LatLng(lau2, long2);
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
			MarkerOptions markerOptions =new MarkerOptions().icon(bitmap).position(laylngLatLng);
			mMapView.getMap().addOverlay(markerOptions);
			location.getProvince();
			location.getCity();
			location.getAddrStr();
			// Runs once: recenters the map and records city and coordinates for citySearch and
			// nearbySearch.
			if (isFirstLoc) {
				// 第一次定位时，将地图位置移动到当前位置
				LatLng latLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
				baidumap.animateMapStatus(msu);
				isFirstLoc = false;
				AddAddressActivity.this.city=location.getCity();
				AddAddressActivity.this.latitude=location.getLatitude();
				AddAddressActivity.this.longitude=location.getLongitude();
			}
		}
	}

	/**
	 * 搜索回调
	 */

	OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {

		@Override
		public void onGetPoiResult(PoiResult result) {
			if (result == null
					|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Clears map overlays, including the markers added on each fix, then refills mList
				// in place; a place without a location keeps LocationVo's default coordinates.
				baidumap.clear();
				totalPage = result.getTotalPageNum();
				LocationVo vo;
				if (mList != null && mList.size() > 0) {
					mList.clear();
				}
				for (int i = 0; i < result.getAllPoi().size(); i++) {
					PoiInfo poiInfo = result.getAllPoi().get(i);
					Log.e("poiSearch", poiSearch.toString());
					Log.e("city", poiInfo.city + "===" + poiInfo.address
							+ "===" + poiInfo.name);
					vo = new LocationVo();
					AddressData data =new AddressData();
					vo.setName(poiInfo.name);
					vo.setAddress(poiInfo.address);
					if (poiInfo.location != null) {
						vo.setLat(poiInfo.location.latitude);
						vo.setLng(poiInfo.location.longitude);
					}
					data.setName(poiInfo.name);
					data.setDetail(poiInfo.city+poiInfo.address);
					mList.add(vo);
				}
				// The adapter is created once and later only notified, which works because mList
				// stays the same instance.
				if (mList.size() > 0) {
					uplist.setVisibility(View.VISIBLE);
				if (adapter1 == null) {
					adapter1 = new NearAdapter(
							AddAddressActivity.this, mList);
					uplist.setAdapter(adapter1);
				} else {
					adapter1.notifyDataSetChanged();
				}
				}
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {
			if (result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(AddAddressActivity.this, "抱歉，未找到结果",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(AddAddressActivity.this,
						result.getName() + ": " + result.getAddress(),
						Toast.LENGTH_LONG).show();
				Log.e("111111",
						result.getName() + ": " + result.getAddress());
			}
		}
	};
	// Nearby-search results: a null or not-found reply shows a toast, and the lower list is
	// rebuilt only on NO_ERROR.
	OnGetPoiSearchResultListener poiSearchListener1 = new OnGetPoiSearchResultListener() {

		@Override
		public void onGetPoiResult(PoiResult result) {
			if (result == null
					|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				Toast.makeText(AddAddressActivity.this, "未找到结果",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				baidumap.clear();
				totalPage = result.getTotalPageNum();
				AddressData data;
				if (mList1 != null && mList1.size() > 0) {
					mList1.clear();
				}
				for (int i = 0; i < result.getAllPoi().size(); i++) {
					PoiInfo poiInfo = result.getAllPoi().get(i);
					// 向前查找名称互相包含的地点，结果未被使用
					for (int j = 0; j < i
							&& result.getAllPoi().get(i).name.indexOf(result.getAllPoi().get(j).name)==-1
							&& result.getAllPoi().get(j).name.indexOf(result.getAllPoi().get(i).name)==-1; j++) {
					}
					data = new AddressData();
					data.setName(poiInfo.name);
					// Avoids repeating the city when the address equals it: city "X" and address
					// "X" give "X", not "XX".
					if(poiInfo.address.equals(poiInfo.city)){
						data.setDetail(poiInfo.address);
					}else {
						data.setDetail(poiInfo.city+poiInfo.address);						
					}
					data.setLatitude((poiInfo.location).latitude);
					data.setLongitude((poiInfo.location).longitude);
					mList1.add(data);
				}
				// A fresh adapter in mode 0 replaces the lower list's adapter on the UI thread
				// each time.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						adapter2 = new AutoAdapter(
								mList1, AddAddressActivity.this,0);
						downlist.setAdapter(adapter2);
					}
				});
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {
			if (result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(AddAddressActivity.this, "抱歉，未找到结果",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(AddAddressActivity.this,
						result.getName() + ": " + result.getAddress(),
						Toast.LENGTH_LONG).show();
			}
		}
	};
	
	// GETs the saved addresses with the stored user_id and token, sent even when empty; isShown
	// controls the busy indicator and error tip, and the reply goes to getAddressHandler.
	private void requestAddress(boolean isShown) {
		String user_id=sp.getString("user_id", "");
		String token=sp.getString("token", "");
		Params params = new Params();
		params.setUrl("http://www.salon-service.example/address/list.do?user_id=" + user_id+"&token="+token);
		params.setRequestType("get");
		params.setContext(this);
		params.setHandler(getAddressHandler);
		params.setShowBusy(isShown);
		params.setShowExceptionTip(isShown);
		new CommonHTTPCommunication(params).startCommonHttpConnect();

	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view,
			int position, long id) {

		if (down_title.getText().equals("附近地点") && mList1.size() > 0) {										
			autoComtext.setText(mList1.get(position).getName());
			fujinlatitude=mList1.get(position).getLatitude();
			fujinlongitude=mList1.get(position).getLongitude();
			index=position;
			isFujin="1";
			details.setVisibility(View.VISIBLE);
			address.setFocusable(true);
			address.setFocusableInTouchMode(true);
			address.requestFocus();	
			InputMethodManager inputManager = (InputMethodManager) address.getContext().               
					getSystemService(Context.INPUT_METHOD_SERVICE);                      
					inputManager.showSoftInput(address, 0);
					adapter2.changeSelected(position);

		} else if (down_title.getText().equals("从历史地址中选择")&&mList2.size()>0) {
			Intent intent = new Intent();
			intent.setAction("setaddress");
			sendBroadcast(intent);
			editor.putString("address", mList2.get(position).getName()+address.getText().toString()).commit();
			editor.putString("address_id", mList2.get(position).getId()+"").commit();
			finish();
		}
	}
	
	// Registers itself on the given context for one action; on "clicking" it reads "position" from
	// preferences (default 0) as an index into mList.
	public class ReceiverHandler extends BroadcastReceiver {

		Context context = null;

		public ReceiverHandler(Context context) {
			this.context = context;
		}

		public void registerAction(String action) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			context.registerReceiver(this, filter);
		}

		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("clicking")) {
				index=sp.getInt("position", 0);
				// keyWord is set before setText so onTextChanged does not start a new search;
				// isFujin is left as is.
				keyWord= mList.get(index).getName();
				/***显示点击的地点名称***/
				autoComtext.setText(mList.get(index).getName());
				CharSequence text1 = autoComtext.getText();
				if (text1 instanceof Spannable) {
					Spannable spannable = (Spannable) text1;
					Selection.setSelection(spannable, text1.length());
				}
				autoComtext.clearFocus();
				details.setVisibility(View.VISIBLE);
				address.setFocusable(true);
				address.setFocusableInTouchMode(true);
				address.requestFocus();	
			}
		}

	}
}
