/*
 * Home tab screen that fetches the open-city list, the ad banner and the service grid over HTTP,
 * then draws them. onCreate binds views, reads the stored latitude and longitude, builds the three
 * response handlers and only then starts the city and ad requests, because each request is handed
 * a handler field. The city response picks the current city, stores its id and triggers the
 * service-data request. The city id in `id` is shared state: it goes into the service-data URL and
 * is handed to AllServiceActivity. When the user picks another city, onActivityResult empties
 * mList and requests the data again.
 */
package com.android.app.beautyhouse.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.gs.ServiceDetail;
import com.android.app.beautyhouse.adapter.ADAdapter;
import com.android.app.beautyhouse.adapter.HomeServiceAdapter;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.model.HomeAddVo;
import com.android.app.beautyhouse.model.HomeServiceVo;
import com.android.app.beautyhouse.model.OpenCityVo;
import com.android.app.beautyhouse.model.ServiceItemVo;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.widget.CustomAlertDialog;
import com.android.app.beautyhouse.widget.CustomGallery;
import com.android.app.beautyhouse.widget.CustomGridView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences the lint warning raised by the anonymous Handler subclasses created in initialHandler.
 */
@SuppressLint("HandlerLeak")
public class HomePageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private LinearLayout focus_indicator_container = null;
	private CustomGallery gallery = null;
	private ADAdapter mADAdapter;
	private CustomGridView gridview;
	private Button button_phone_btn;
	private TextView opencity;
	private LinearLayout choose_city;
	private String city;
	private OpenCityVo cityVo;
	private ImageView down_img;
	/**
	 * Id of the indicator dot that is currently highlighted; it starts at 0 to match the gallery's
	 * first item.
	 */
	private int preSelImgIndex = 0;
	private SharedPreferences sp;
	private String latitude;
	private String longitude;
	private ArrayList<OpenCityVo> cityList;
	private ArrayList<HomeAddVo> addList;
	private HomeServiceVo homeServiceVo;
	private ArrayList<ServiceItemVo> mList;
	/**
	 * Starts empty, so it stays an empty city_id until the city response or a city choice sets it.
	 */
	private String id = "";
	private HomeServiceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homepage);
		// Order matters: views must be bound before initView uses them, and handlers must exist
		// before the requests that receive them.
		findViewById();
		initView();
		initialHandler();
		setOnClickListener();
		requestCity();
		requestHomeAdd();
	}

	/**
	 * 请求城市
	 * 
	 */
	private void requestCity() {
		Params params = new Params();
		// Coordinates come from initView; when none are stored they are empty strings and the
		// query values are sent empty.
		String url = "http://www.service-host.example/api/citys/open.do?longitude=" + longitude + "&latitude=" + latitude + "";
		params.setUrl(url);
		params.setRequestType("get");
		params.setContext(this);
		params.setHandler(openCityHandler);
		params.setShowBusy(false);
		params.setShowExceptionTip(false);
		new CommonHTTPCommunication(params).startCommonHttpConnect();
	}

	/**
	 * 请求首页广告
	 * 
	 */
	private void requestHomeAdd() {
		Params params = new Params();
		String url = "http://www.service-host.example/api/advertisement/list.do";
		params.setUrl(url);
		params.setRequestType("get");
		params.setContext(this);
		params.setHandler(homeAddHandler);
		params.setShowBusy(false);
		params.setShowExceptionTip(false);
		new CommonHTTPCommunication(params).startCommonHttpConnect();
	}

	/**
	 * 请求首页数据
	 * 
	 */
	private void requestHomeData() {
		Params params = new Params();
		String url = "http://www.service-host.example/api/item/list/main.do?city_id=" + id + "";
		params.setUrl(url);
		params.setRequestType("get");
		params.setContext(this);
		params.setHandler(homeServiceHandler);
		// Unlike the two startup requests, this one shows a busy indicator and an error tip.
		params.setShowBusy(true);
		params.setShowExceptionTip(true);
		new CommonHTTPCommunication(params).startCommonHttpConnect();
	}

	private void initialHandler() {
		homeServiceHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String info;
				// A message with no object is treated as no response, and nothing is parsed.
				if (msg.obj != null) {
					info = msg.obj.toString();
					Log.v("info*********", info);
					parseHomeService(info);
				}
			}
		};
		openCityHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String info;
				if (msg.obj != null) {
					info = msg.obj.toString();
					try {
						JSONArray jsonArray = new JSONArray(info);
						if (null != jsonArray) {
							for (int i = 0; i < jsonArray.length(); i++) {
								OpenCityVo cityVo = new OpenCityVo();
								JSONObject jo = (JSONObject) jsonArray.opt(i);
								String name = jo.optString("name");
								cityVo.setName(name);
								String id = jo.optString("id");
								cityVo.setId(id);
								boolean isCurrent = jo.optBoolean("isCurrent");
								cityVo.setCurrent(isCurrent);
								// Entries are appended to cityList, and the loop below scans the
								// whole list.
								cityList.add(cityVo);
							}
						}
						// Every entry flagged current sets id and the city label and starts its
						// own data request, so one flagged city gives exactly one request.
						for (int j = 0; j < cityList.size(); j++) {
							if (cityList.get(j).isCurrent()) {
								id = cityList.get(j).getId();
								city = cityList.get(j).getName();
								opencity.setText(city);
								requestHomeData();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		homeAddHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String info;
				if (msg.obj != null) {
					info = msg.obj.toString();
					Log.v("info*********", info);
					parseHomeAdd(info);
				}
			}
		};
	}

	private void parseHomeAdd(String info) {
		try {
			JSONArray jsonArray = new JSONArray(info);
			if (null != jsonArray) {
				for (int i = 0; i < jsonArray.length(); i++) {
					HomeAddVo homeAddVo = new HomeAddVo();
					JSONObject jo = (JSONObject) jsonArray.opt(i);
					String name = jo.optString("name");
					int id = jo.optInt("id");
					String imgUrl = jo.optString("mini_logo_uri");
					homeAddVo.setName(name);
					homeAddVo.setId(id);
					homeAddVo.setImgUrl(imgUrl);
					addList.add(homeAddVo);
				}
			}
			// The adapter and the indicator dots are both built from addList, so the dot count
			// equals the ad count.
			mADAdapter = new ADAdapter(HomePageActivity.this, addList);
			InitFocusIndicatorContainer(addList);
			gallery.setAdapter(mADAdapter);
			gallery.setFocusable(true);
			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int selIndex, long id) {
					// Maps the gallery position back onto an ad index; for example, with 5 ads,
					// selIndex 7 gives dot 2.
					int imgIndex = selIndex % addList.size();// 取模得到选择的索引
					// Dots are found by view id, and InitFocusIndicatorContainer gives each dot
					// the id of its own ad index.
					ImageView preSelImg = (ImageView) focus_indicator_container.findViewById(preSelImgIndex);
					preSelImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus));
					ImageView curSelImg = (ImageView) focus_indicator_container.findViewById(imgIndex);
					curSelImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_select));
					preSelImgIndex = imgIndex;
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		} catch (Exception exception) {
			System.out.println("Jsons parse error !");
			exception.printStackTrace();
		}
	}

	private void parseHomeService(String info) {
		try {
			JSONObject jo = new JSONObject(info);
			// getString throws when "data" is missing, so the catch skips every remaining step and
			// status is not updated.
			String childStr = jo.getString("data");
			JSONArray ja = new JSONArray(childStr);
			if (null != ja) {
				for (int i = 0; i < ja.length(); i++) {
					ServiceItemVo vo = new ServiceItemVo();
					JSONObject jsonobject = (JSONObject) ja.opt(i);
					String name = jsonobject.optString("name");
					String id = jsonobject.optString("id");
					String desc = jsonobject.optString("desc");
					double price = jsonobject.optDouble("price");
					android.R.array array = jsonobject.opt("array") instanceof android.R.array ? (android.R.array) jsonobject.opt("array") : null;
					String parent_id = jsonobject.optString("parent_id");
					String price_decr = jsonobject.optString("price_decr");
					String mini_logo_uri = jsonobject.optString("mini_logo_uri");
					String logo_uri = jsonobject.optString("logo_uri");
					vo.setName(name);
					vo.setId(id);
					vo.setDesc(desc);
					vo.setPrice(price);
					vo.setChildService(array);
					vo.setParent_id(parent_id);
					vo.setPrice_decr(price_decr);
					vo.setMini_logo_uri(mini_logo_uri);
					vo.setLogo_uri(logo_uri);
					mList.add(vo);
				}
			}
			// Appends a final tile named "全部服务" with the logo marker "all"; onItemClick recognises
			// this tile by its name and opens the full service list.
			ServiceItemVo itemVo = new ServiceItemVo();
			itemVo.setName("全部服务");
			itemVo.setMini_logo_uri("all");
			mList.add(itemVo);
			homeServiceVo.setList(mList);
			String message = jo.optString("message");
			homeServiceVo.setMessage(message);
			boolean status = jo.optBoolean("status");
			homeServiceVo.setStatus(status);
		} catch (Exception exception) {
			System.out.println("Jsons parse error !");
			exception.printStackTrace();
		}
		// The grid adapter is replaced only when the response status is true; otherwise the grid
		// keeps its previous content.
		if (homeServiceVo.isStatus()) {
			adapter = new HomeServiceAdapter(HomePageActivity.this, mList);
			gridview.setAdapter(adapter);
		}
	}

	/**
	 * 实现控件ID绑定
	 */
	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		button_phone_btn = (Button) findViewById(R.id.button_phone_btn);
		gridview = (CustomGridView) findViewById(R.id.gridview);
		focus_indicator_container = (LinearLayout) findViewById(R.id.ll_focus_indicator_container);
		gallery = (CustomGallery) findViewById(R.id.ad_gallery);
		opencity = (TextView) findViewById(R.id.morecity);
		down_img = (ImageView) findViewById(R.id.down_img);
		choose_city = (LinearLayout) findViewById(R.id.choose_city);
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initView() {
		button_phone_btn.setVisibility(View.VISIBLE);
		tvTitle.setText("美宅宝");
		choose_city.setVisibility(View.VISIBLE);
		// Reads the private "info" preferences, and coordinates default to empty strings when they
		// are absent.
		sp = getSharedPreferences("info", MODE_PRIVATE);
		latitude = sp.getString("latitude", "");
		longitude = sp.getString("longitude", "");
		homeServiceVo = new HomeServiceVo();
		mList = new ArrayList<ServiceItemVo>();
		addList = new ArrayList<HomeAddVo>();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size is written to static ConstantsUtil fields, where other classes can read it.
		ConstantsUtil.mScreenWidth = dm.widthPixels;
		ConstantsUtil.mScreenHeight = dm.heightPixels;
		cityList = new ArrayList<OpenCityVo>();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		ConstantsUtil.sw = windowManager.getDefaultDisplay().getWidth();
		ConstantsUtil.sh = windowManager.getDefaultDisplay().getHeight();
	}

	/**
	 * 绑定的控件添加监听器
	 */
	@Override
	protected void setOnClickListener() {
		button_phone_btn.setOnClickListener(this);
		gridview.setOnItemClickListener(this);
		choose_city.setOnClickListener(this);
	}

	@Override
	protected boolean validateData() {
		// Always reports the data as invalid.
		return false;
	}

	@Override
	public void refresh(Object... params) {

	}

	/** gallery焦点指示 */
	private void InitFocusIndicatorContainer(ArrayList<HomeAddVo> listAd) {
		// Adds one 20×20 dot per ad, each with view id i, so that findViewById(imgIndex) in
		// onItemSelected can find it.
		for (int i = 0; i < listAd.size(); i++) {
			ImageView imageView = new ImageView(this); // 创建一个ImageView实例
			imageView.setId(i);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(20, 20);
			imageView.setLayoutParams(layParams);
			imageView.setPadding(5, 5, 5, 5);
			imageView.setImageResource(R.drawable.ic_focus);
			focus_indicator_container.addView(imageView);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> linearLayout, View arg1, int position, long row) {
		// The grid adapter wraps this same list, so a grid position indexes mList directly,
		// including the final "全部服务" tile.
		ServiceItemVo serviceItemVo = mList.get(position);
		String name = serviceItemVo.getName();
		Intent it = new Intent();
		Bundle bl = new Bundle();
		if (!name.equals("全部服务")) {
			it.setClass(this, ServiceDetail.class);
			bl.putSerializable("serviceData", serviceItemVo);
			it.putExtras(bl);
			startActivity(it);
		} else {
			it.setClass(this, AllServiceActivity.class);
			// Passes the current city id so that the full list is fetched for the same city.
			it.putExtra("city_id", id);
			startActivity(it);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on RESULT_OK with a "city_list" extra; the request code is not checked.
		if (resultCode == RESULT_OK && data.getSerializableExtra("city_list") != null) {
			cityVo = (OpenCityVo) data.getSerializableExtra("city_list");
			if (null != cityVo && null != cityVo.getName()) {
				opencity.setText(cityVo.getName());
				id = cityVo.getId();
				// mList is cleared first because parseHomeService appends to it, and without this
				// the old city's items would remain.
				if (null != mList) {
					mList.clear();
				}
				requestHomeData();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_phone_btn:
			// call
			final CustomAlertDialog mCustomDialog = new CustomAlertDialog(this, R.style.DialogTVAnimWindowAnim);
			mCustomDialog.setMessage(getResources().getString(R.string.phone));
			mCustomDialog.setTitle(getResources().getString(R.string.dialog_title_call));
			mCustomDialog.setLeftButton(getResources().getString(R.string.dialog_call), new CustomAlertDialog.CustomDialogInterface() {
				@Override
				public void onClick(View v) {
					mCustomDialog.dismiss();
					// Builds a call intent for the number held in R.string.phone and dials it
					// directly rather than opening the dialer.
					Intent phoneIntent = new Intent("android.intent.action." + "CALL", Uri.parse("tel:" + getResources().getString(R.string.phone)));
					startActivity(phoneIntent);
				}
			});
			mCustomDialog.setRightButton(getResources().getString(R.string.dialog_cancel), new CustomAlertDialog.CustomDialogInterface() {
				@Override
				public void onClick(View v) {
					mCustomDialog.dismiss();

				}
			});
			break;
		case R.id.choose_city:
			Intent it = new Intent();
			it.setClass(HomePageActivity.this, OpenCityActivity.class);
			it.putExtra("longitude", longitude);
			it.putExtra("latitude", latitude);
			it.putExtra("city", city);
			it.putExtra("ischecked", opencity.getText().toString());
			// Request code 10; the chosen city comes back through onActivityResult.
			startActivityForResult(it, 10);
			break;
		default:
			break;
		}
	}
}
