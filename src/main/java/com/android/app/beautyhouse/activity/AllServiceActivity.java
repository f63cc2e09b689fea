/*
 * Shows a pull-to-refresh list of service categories for the city whose id comes in the "city_id"
 * intent extra. The first load goes through CommonHTTPCommunication with AllServiceHandler, whose
 * messages carry the response in obj. A pull-down instead runs GetDataTask, a direct HTTP GET on a
 * background thread whose result comes back on the UI thread in onPostExecute. Both paths parse
 * into the shared mList with ParserJson.parserAllServiceXML and build the RefreshAdapter once,
 * then only notify it, so mList must stay the same object.
 */
package com.android.app.beautyhouse.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.adapter.RefreshAdapter;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.model.MenuItemVo;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.ParserJson;
import com.android.app.beautyhouse.widget.RefreshListview;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * 服务列表页面
 * ClassName: AllServiceActivity 
 */
@SuppressLint("HandlerLeak")
public class AllServiceActivity extends BaseActivity implements RefreshListview.OnRefreshListener{

	private RefreshListview refreshListview;
	private ArrayList<MenuItemVo> mList;
	private RefreshAdapter adapter;
	/**
	 * Holds the latest refresh response; it is reset to "" before each request, so a failed
	 * request yields "".
	 */
	String xml = "";
	String id = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allservice);
		// initLize must come before requestData because the URL embeds id. initHandler must also
		// precede it so the request carries this parsing handler and not the base class's no-op
		// one.
		initLize();
		findViewById();
		initView();
		initHandler();
		setOnClickListener();
		requestData();
	}
	
	private void initLize() {
		mList = new ArrayList<MenuItemVo>();
		id = getIntent().getStringExtra("city_id");
	}

	private void initHandler() {
		AllServiceHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.obj != null) {
					String info = msg.obj.toString();
					// This path does not clear mList first; on the first load the list is still
					// empty.
					ParserJson.parserAllServiceXML(info, mList);
					// The adapter is made on the first data so it wraps mList; later loads change
					// that list and only notify.
					if (adapter == null) {
						adapter = new RefreshAdapter(AllServiceActivity.this, mList);
						refreshListview.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				}
			}
		};

	}
	
	private void requestData() {
		Params params = new Params();
		// The id is concatenated as is, so a missing extra gives the text "city_id=null".
		params.setUrl("http://www.service-host.example/api/item/category/list.do?city_id="+id);
		params.setRequestType("get");
		params.setContext(AllServiceActivity.this);
		params.setHandler(AllServiceHandler);
		params.setShowBusy(true);
		params.setShowExceptionTip(true);
		CommonHTTPCommunication conn = new CommonHTTPCommunication(params);
		conn.startCommonHttpConnect();
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh(Object... param) {
		
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		refreshListview = (RefreshListview) findViewById(R.id.refreshList);
	}

	@Override
	protected void initView() {
		tvTitle.setText("全部服务");
		btnReturn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		refreshListview.setonRefreshListener(this);
		refreshListview.setonRefreshListener(this);
	}
	
	@Override
	protected boolean validateData() {
		return false;
	}

	@Override
	public void onRefresh() {
		// A new task is made per pull, since an AsyncTask instance can execute only once.
		new GetDataTask().execute();
	}
	
	private class GetDataTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(ConstantsUtil.url("http://www.service-host.example/api/item/category/list.do?city_id="+id));
			// Both limits are 10000 ms, i.e. 10 seconds: one for establishing the connection and
			// one for waiting on socket reads.
			HttpConnectionParams.setConnectionTimeout(httpGet.getParams(), 10000); // 超时设置
			HttpConnectionParams.setSoTimeout(httpGet.getParams(), 10000);// 连接超时
			HttpConnectionParams.setTcpNoDelay(httpGet.getParams(), true);
			// The reset happens before execute, so when either exception is caught the method
			// returns "".
			xml = "";
			try {
				xml = httpClient.execute(httpGet, new BasicResponseHandler());
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Shutting down in finally releases the client's connections whether the request
				// succeeded or threw.
				httpClient.getConnectionManager().shutdown();
			}
			return xml;
		}

		@Override
		protected void onPostExecute(String result) {
			// An empty or "hasNet" result keeps the current rows. Any other result clears mList
			// first, so refreshed items replace the old ones instead of being appended.
			if(!"".equals(result) && !"hasNet".equals(result)){
				mList.clear();
				ParserJson.parserAllServiceXML(result, mList);
					if (adapter == null) {
						adapter = new RefreshAdapter(AllServiceActivity.this, mList);
						refreshListview.setAdapter(adapter);
					}else {
						adapter.notifyDataSetChanged();
					}
			}
			// Called on every outcome, so the pull-to-refresh header resets even when the request
			// failed.
			refreshListview.onRefreshComplete();
			super.onPostExecute(result);
		}
	}
}
