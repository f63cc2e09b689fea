/*
 * Shows the signed-in user's orders as a pull-to-refresh list, with a row of order-status tabs
 * that filter it. onCreate fetches the status tabs from the app config and, separately, the first
 * page of unfiltered orders. Both replies come back through Handlers that parse the JSON and
 * rebind adapters. Each order query URL is saved under "refrehUrl" in the "info" preferences, and
 * pull-to-refresh and footer paging reuse it, so they keep the current filter. Broadcasts received
 * by ReceiverHandler can start an order cancel, reload the list or open payment; the cancel result
 * comes back through refresh() with key 9.
 */
package com.android.app.beautyhouse.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.gs.PaymentOrRechargeActivity;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.adapter.GridViewAdapter;
import com.android.app.beautyhouse.adapter.OrderItemsAdapter;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.GetOrderVo;
import com.android.app.beautyhouse.model.OrderDetailVo;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.OrderVo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.ParserJson;
import com.android.app.beautyhouse.widget.OrderListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "InflateParams", "HandlerLeak" })
public class MyOrders extends BaseActivity implements OrderListView.OnRefreshListener,
		AdapterView.OnItemClickListener {

	private OrderListView listView;
	// Status tabs in grid order: position 0 is the local "全部" entry with code 0, followed by the
	// server's statuses.
	private ArrayList<OrderVo> mList;
	private GetOrderVo getOrderVo;
	// Scratch list cleared before each first-page parse.
	private ArrayList<OrderDetailVo> mTempList;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private OrderItemsAdapter orderItemsAdapter;
	// Backing list of the order adapter; it is replaced on a first-page parse and filled in place
	// on a refresh parse.
	private ArrayList<OrderDetailVo> list;
	private GridView gridView;
	private GridViewAdapter mAdapter;
	// Response body of the last pull-to-refresh; it stays "" when the request fails.
	String xml = "";
	private String id;
	// Status code of the last tapped tab; 0 means unfiltered.
	int code = 0;
	LayoutInflater mInflater;
	RelativeLayout loadingLayout;
	ReceiverHandler rh;
	String userid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orders);
		// Order matters: initLize creates sp, editor and the loading footer that findViewById
		// attaches. initHandler must run before getTabNum and requestItem, because those pass the
		// handlers to their requests.
		initLize();
		initHandler();
		getTabNum();
		findViewById();
		setOnClickListener();
		requestItem();
	}

	private void requestItem() {
		// 0 is View.VISIBLE; this re-shows a list that reloginSuccess may have hidden.
		listView.setVisibility(0);
		String user_id = sp.getString("user_id", "");
		Log.e("user_id===", user_id);
		String token = sp.getString("token", "");
		// No request is sent for an empty id or the "-1" id, so the list stays empty.
		if (!user_id.equals("") && !user_id.equals("-1")) {
			Params params = new Params();
			params.setUrl("http://api.salon.example/api/order/page/reduced.do" + "?" + "user_id=" + user_id
					+ "&token=" + token);
			// Stored so GetDataTask and the footer paging URL repeat this same unfiltered query.
			editor.putString(
					"refrehUrl",
					"http://api.salon.example/api/order/page/reduced.do" + "?" + "user_id=" + user_id
							+ "&token=" + token).commit();
			params.setRequestType("get");
			params.setContext(this);
			params.setHandler(orderListHandler);
			params.setShowBusy(true);
			params.setShowExceptionTip(true);
			new CommonHTTPCommunication(params).startCommonHttpConnect();
		}

	}

	private void initLize() {
		mList = new ArrayList<OrderVo>();
		getOrderVo = new GetOrderVo();
		mTempList = new ArrayList<OrderDetailVo>();
		list = new ArrayList<OrderDetailVo>();
		// Mode 0 is Context.MODE_PRIVATE; the same "info" file supplies user_id, token and
		// refrehUrl.
		sp = getSharedPreferences("info", 0);
		editor = sp.edit();

		mInflater = LayoutInflater.from(this);
		loadingLayout = (RelativeLayout) mInflater.inflate(
				R.layout.customprogressdialog, null);
		AnimationDrawable progressDialog = null;
		ImageView proImg = (ImageView) loadingLayout
				.findViewById(R.id.loadingImageView);
		progressDialog = (AnimationDrawable) proImg.getBackground();
		// The spinner animation starts once here and keeps running inside the footer for the
		// activity's life.
		progressDialog.start();
		// Each registerAction call registers this one receiver again with a one-action filter, and
		// onDestroy removes them all with a single unregister.
		rh = new ReceiverHandler(this);
		rh.registerAction("ACTION_MSGCODE_ORDERID");
		rh.registerAction("loginSuccess"); 
		rh.registerAction("reloginSuccess"); 
		rh.registerAction("TS_CANCELORDERINFO"); 
		rh.registerAction("ACTION_Myoders");
		rh.registerAction("orderset");
		

		RegisteredUser user = InitApplication.mSpUtil.getRegisteredUser();
		if (user == null) {
			user = new RegisteredUser();
		} else {
			id = user.getId();
		}

		// Without a stored user id the login screen is opened, but this activity is not finished
		// and keeps initialising.
		if (id == null) {
			Intent intent = new Intent();
			intent.setClass(MyOrders.this, OwnerLogin.class);
			startActivity(intent);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver removes every filter registered for rh, which covers the six actions
		// added in initLize.
		this.unregisterReceiver(rh);
	}

	private void initHandler() {
		// Builds the status tabs from the config reply: data.orderStatus holds a JSON array of
		// {name, code} objects.
		orderDetailHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.obj != null) {
					String resultStr = msg.obj.toString();
					try {
						OrderVo temp;
						JSONObject json = new JSONObject(resultStr);
						json.optString("message");

						JSONObject objdata = json.optJSONObject("data");
						// A reply without a data object leaves the grid empty and adds no tabs.
						if (objdata == null) {
							return;
						}
						// orderStatus is read as a string and parsed again, so the server sends
						// the array text as a string value.
						String jsonArrayStr = objdata.getString("orderStatus");
						JSONArray jsonarray = new JSONArray(jsonArrayStr);
						OrderVo data = new OrderVo();
						// The "全部" tab is added even when status is false, but the grid is bound
						// only when status is true.
						data.setName("全部");
						data.setCode(0);
						mList.add(data);
						if (jsonarray != null) {
							for (int i = 0; i < jsonarray.length(); i++) {
								temp = new OrderVo();

								JSONObject jsonObject = (JSONObject) jsonarray
										.opt(i);
								String name = jsonObject.optString("name");

								int code = jsonObject.optInt("code");

								temp.setName(name);
								temp.setCode(code);
								mList.add(temp);
							}
						}
						boolean status = json.optBoolean("status");
						if (status) {
							mAdapter = new GridViewAdapter(MyOrders.this, mList);
							// One column per tab keeps every tab on a single row, so grid child i
							// matches mList index i, which onItemClick and changeColor rely on.
							gridView.setNumColumns(mList.size());
							gridView.setAdapter(mAdapter);
						}
					} catch (JSONException e) {
						System.out.println("Jsons parse error !");
						e.printStackTrace();
					}
				}
			}
		};

		// Handles replies whose rows are added to the shown list instead of replacing it. Empty
		// and "hasNet" bodies are ignored.
		refreshHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.obj != null && !"hasNet".equals(msg.obj.toString())) {
					String resultStr = msg.obj.toString();

					if (!"".equals(resultStr) && !"hasNet".equals(resultStr)) {
						refreshHuoDong(resultStr);
					}

				}
			}
		};

		// Handles first-page order replies from requestItem and requestData. Empty and "hasNet"
		// bodies are ignored.
		orderListHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.obj != null && !"hasNet".equals(msg.obj.toString())) {
					String resultStr = msg.obj.toString();

					if (!"".equals(resultStr) && !"hasNet".equals(resultStr)) {
						JsonParserObject(resultStr);
					}

				}
			}
		};
		orderListHandler1 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.obj != null && !"hasNet".equals(msg.obj.toString())) {
					String resultStr = msg.obj.toString();

					if (!"".equals(resultStr) && !"hasNet".equals(resultStr)) {
					}

				}
			}
		};
	}

	// Parses into mTempList and getOrderVo, then shows getOrderVo's list. If the parsed list is
	// null, the view keeps its previous rows.
	private void JsonParserObject(String resultStr) {
		mTempList.clear();
		ParserJson.parserHuoDListXML(resultStr, mTempList, getOrderVo);

		if (getOrderVo.getList() != null) {
			// list now points to the parsed list; the first reply creates the adapter on it.
			list = getOrderVo.getList();

			if (orderItemsAdapter == null) {
				orderItemsAdapter = new OrderItemsAdapter(MyOrders.this, list);
				listView.setAdapter(orderItemsAdapter);
			} else {
				orderItemsAdapter.notifyDataSetChanged();
				// Jumps back to the top because this is a new first page, for example after
				// switching tabs.
				listView.setSelection(0);
			}
			// The saved query plus an empty "&next_page_index=" parameter, for example
			// "…reduced.do?user_id=7&token=t&next_page_index=", is passed on for the footer to
			// load later pages.
			String nextUrl = sp.getString("refrehUrl", "")
					+ "&next_page_index=";
			listView.updateFootView(list, nextUrl, true);
		}
	}

	private void refreshHuoDong(String resultStr) {
		// Parses straight into list, the adapter's own backing list, so notifyDataSetChanged shows
		// the new rows without rebinding.
		ParserJson.parserHuoDListXML(resultStr, list, getOrderVo);

		if (orderItemsAdapter == null) {
			orderItemsAdapter = new OrderItemsAdapter(MyOrders.this, list);
			listView.setAdapter(orderItemsAdapter);
		} else {
			orderItemsAdapter.notifyDataSetChanged();
		}
		// 更新页脚
		String nextUrl = sp.getString("refrehUrl", "") + "&next_page_index=";
		listView.updateFootView(list, nextUrl, true);
	}

	// 获取订单状态码

	private void getTabNum() {
		// Loads the order-status tabs from the app config; no busy indicator is shown for this
		// request.
		Params params = new Params();
		params.setUrl("http://api.salon.example/api/app/config.do");
		params.setRequestType("get");
		params.setContext(this);
		params.setHandler(orderDetailHandler);
		params.setShowBusy(false);
		params.setShowExceptionTip(true);
		new CommonHTTPCommunication(params).startCommonHttpConnect();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void findViewById() {
		gridView = (GridView) this.findViewById(R.id.grid);
		// The list uses the platform id android.R.id.list.
		listView = (OrderListView) this.findViewById(android.R.id.list);
		listView.setVerticalScrollBarEnabled(true);
		// The guard stops a second footer being added if this runs again; the "footview" tag marks
		// the spinner row.
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(loadingLayout); // 设置底部view
			loadingLayout.setTag("footview");
		}

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void setOnClickListener() {
		listView.setonRefreshListener(this);
		gridView.setOnItemClickListener(this);
	}

	@Override
	protected boolean validateData() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Highlights the tapped tab in blue and greys the others, reading each tab's TextView from
		// the grid's child at the same index.
		for (int i = 0; i < mList.size(); i++) {
			if (i != position) {
				TextView textView = (TextView) gridView.getChildAt(i)
						.findViewById(R.id.text);
				textView.setTextColor(Color.parseColor("#A5A5A5"));
			} else {
				TextView textView = (TextView) gridView.getChildAt(i)
						.findViewById(R.id.text);
				textView.setTextColor(Color.parseColor("#2EA7E0"));
			}
		}
		// For example, tapping position 0 gives code 0 and requests the unfiltered list.
		code = mList.get(position).getCode();
		requestData(code, true);
	}

	// Queries the first page of orders for a status; code 0 drops the status filter. isShow
	// controls both the busy indicator and the error tip.
	private void requestData(int orderCode, boolean isShow) {
		if (orderCode != 0) {
			String user_id = sp.getString("user_id", "");
			String token = sp.getString("token", "");
			if (!user_id.equals("")) {
				Params params = new Params();
				// For example, code 3 gives "…reduced.do?user_id=U&token=T&order_status_code=3",
				// and the same string is saved as refrehUrl.
				params.setUrl("http://api.salon.example/api/order/page/reduced.do" + "?" + "user_id="
						+ user_id + "&token=" + token + "&order_status_code="
						+ orderCode);
				editor.putString(
						"refrehUrl",
						"http://api.salon.example/api/order/page/reduced.do" + "?" + "user_id=" + user_id
								+ "&token=" + token + "&order_status_code="
								+ orderCode).commit();
				params.setRequestType("get");
				params.setContext(this);
				params.setHandler(orderListHandler);
				params.setShowBusy(isShow);
				params.setShowExceptionTip(isShow);
				new CommonHTTPCommunication(params).startCommonHttpConnect();
			}

		} else if (orderCode == 0) {
			String user_id = sp.getString("user_id", "");
			String token = sp.getString("token", "");
			if (!user_id.equals("")) {
				Params params = new Params();
				params.setUrl("http://api.salon.example/api/order/page/reduced.do" + "?" + "user_id="
						+ user_id + "&token=" + token);
				editor.putString(
						"refrehUrl",
						"http://api.salon.example/api/order/page/reduced.do" + "?" + "user_id=" + user_id
								+ "&token=" + token).commit();
				params.setRequestType("get");
				params.setContext(this);
				params.setHandler(orderListHandler);
				params.setShowBusy(isShow);
				params.setShowExceptionTip(isShow);
				new CommonHTTPCommunication(params).startCommonHttpConnect();
			}
		}

	}

	@Override
	public void refresh(Object... param) {
		// param[0] is the task id given to MainService; param[1] is the result map for that task.
		int key = (Integer) param[0];
		// Closes the dialog opened by showProgressCancelOrder before the result is handled.
		mDialog.dismiss();
		switch (key) {
		case 9:// 取消订单接口返回结果
			if (ConstantsUtil.NetworkStatus) {
				Map<String, Object> cancelOnemap = (HashMap<String, Object>) param[1];
				if (cancelOnemap != null) {
					String result = cancelOnemap.get("result").toString();
					// A "0" result means the cancel succeeded: the "全部" tab is highlighted again
					// and the unfiltered list reloads without a busy indicator.
					if (result.equals("0")) {
						String orderId = cancelOnemap.get("orderId")
								.toString();
						changeColor();
						requestData(0, false);
						orderItemsAdapter.notifyDataSetChanged();

					} else {
						Toast.makeText(getApplicationContext(), "取消订单失败!",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "没有查询到订单信息!",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				makeToast(getApplicationContext(), R.string.app_network);
			}
			break;
		}

	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh refetches the saved refrehUrl off the UI thread.
		new GetDataTask().execute();

	}

	// Runs the refetch with a plain HttpClient GET. Any failure is only logged and leaves the
	// result as "".
	private class GetDataTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {

			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(ConstantsUtil.url(sp.getString("refrehUrl", "")));
			// 10 * 1000 ms gives a 10-second limit for connecting and for waiting on socket reads.
			HttpConnectionParams
					.setConnectionTimeout(get.getParams(), 10 * 1000);
			HttpConnectionParams.setSoTimeout(get.getParams(), 10 * 1000);
			HttpConnectionParams.setTcpNoDelay(get.getParams(), true);
			xml = "";
			try {
				xml = client.execute(get, new BasicResponseHandler());
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and on failure, so the client's connections are always released.
				client.getConnectionManager().shutdown();
			}
			return xml;
		}

		@Override
		protected void onPostExecute(String result) {

			// Parses the body as a fresh first page, the same way orderListHandler does.
			if (!"".equals(result) && !"hasNet".equals(result)) {
				JsonParserObject(result);
			}
			// Called even when the body is empty, so the pull indicator always ends.
			listView.onRefreshComplete();
			super.onPostExecute(result);
		}

	}

	// Restarts this screen with its own intent; overridePendingTransition(0, 0) around finish and
	// startActivity suppresses both transitions.
	public void reload() {
		Intent intent = getIntent();
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		overridePendingTransition(0, 0);
		startActivity(intent);
	}

	// 取消订单
	public void showProgressCancelOrder(Context mContext, String orderId) {
		// Shows a progress dialog, then queues MainService task 9 with the order id; refresh()
		// closes the dialog when the task replies.
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.show();
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);

		OrderInfo orderinfo = new OrderInfo();
		orderinfo.setId(orderId);
		HashMap<String, Object> cancelOneParamsMap = new HashMap<String, Object>();
		cancelOneParamsMap.put("orderInfo", orderinfo);
		cancelOneParamsMap.put("differentType", 1);

		// Id 9 must match case 9 in refresh(), which handles the cancel result.
		Task mTask = new Task(9,
				cancelOneParamsMap);
		MainService.newTask(mTask);
	}

	// Receives the broadcasts registered in initLize and maps each action to a list reload, login
	// handling, cancel or payment.
	public class ReceiverHandler extends BroadcastReceiver {
		Context context = null;

		public ReceiverHandler(Context context) {
			super();
			this.context = context;
		}

		public void registerAction(String action) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			this.context.registerReceiver(this, filter);
		}

		@SuppressLint("NewApi")
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"ACTION_MSGCODE_ORDERID")) {
				// 订单id传过来

				int msgCode = intent.getIntExtra("msgCode", 0);
				// msgCode 1 cancels the order, 2 and 3 reload the unfiltered list with a busy
				// indicator, and 4 opens payment; any other code is ignored.
				if (msgCode == 1) {
					String orderId = intent.getStringExtra("orderId");
					showProgressCancelOrder(context, orderId);
				} else if (msgCode == 2) {

					changeColor();
					requestData(0, true);

				} else if (msgCode == 3) {
					changeColor();
					requestData(0, true);
				} else if (msgCode == 4) {
					String orderId = intent.getStringExtra("orderId");
					Intent mIntent = new Intent();
					mIntent.setClass(MyOrders.this,
							PaymentOrRechargeActivity.class);
					// Type 1 together with orderId selects paying for this order in
					// PaymentOrRechargeActivity.
					mIntent.putExtra("paymentOrRechargeType", 1);
					mIntent.putExtra("orderId", orderId);
					context.startActivity(mIntent);
				}
			}else if (intent.getAction().equals("loginSuccess")) {
				// After login the first order page is requested again with the now-stored
				// credentials.
				requestItem();
			} else if (intent.getAction().equals("reloginSuccess")) {
				RegisteredUser user = InitApplication.mSpUtil
						.getRegisteredUser();
				if (user == null) {
					user = new RegisteredUser();
					id = null;
				} else {
					id = user.getId();
				}
				// If no user remains after relogin, the list is hidden; requestItem makes it
				// visible again later.
				if (id == null) {
					listView.setVisibility(View.GONE);
				}
				
				
				
			}else if (intent.getAction().equals("ACTION_Myoders")) {
				// Both this action and "orderset" reset to the "全部" tab and reload quietly.
				changeColor();
				requestData(0, false);
				
			}else if (intent.getAction().equals("orderset")) {
				changeColor();
				requestData(0, false);
			}
		}

	}

	// Highlights tab 0 ("全部") and greys the rest, matching a requestData(0, …) call.
	private void changeColor() {
		for (int i = 0; i < gridView.getChildCount(); i++) {
			if (i != 0) {
				TextView textView = (TextView) gridView.getChildAt(i)
						.findViewById(R.id.text);
				textView.setTextColor(Color.parseColor("#A5A5A5"));
			} else {
				TextView textView = (TextView) gridView.getChildAt(i)
						.findViewById(R.id.text);
				textView.setTextColor(Color.parseColor("#2EA7E0"));
			}
		}
	}
}
