/*
 * Lists the usable coupons of the logged-in customer. The user id read from the "info"
 * SharedPreferences goes into a GET request sent through CommonHTTPCommunication, and the reply
 * arrives as a message on the mycoupons Handler. That handler parses the reply as a JSON array of
 * Ticket objects with Gson and binds them through MyCouponsAdapter. The order in onCreate matters:
 * findViewById opens the preferences, initView reads the id from them, and initHandler creates the
 * handler before requestdata hands it to the request.
 */
package com.android.app.beautyhouse.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.adapter.MyCouponsAdapter;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.google.gson.Gson;
import com.bravobex.ticket.bean.value.Ticket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyCouponsActivity extends BaseActivity{
	List<Ticket> ticketlist = new ArrayList<Ticket>();
	private int checkid =-1;
	private ListView couponslistview;
	private SharedPreferences sp;
	private String id;
	private String token;
	private MyCouponsAdapter couponsadapter;
	private Context context;
	private TextView confirm;
	private ImageButton imgBtnReturn;
	private TextView tvTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myallcoupons);
		findViewById();
		initHandler();
		initView();
		setOnClickListener();
		requestdata();
	}
	
	private void initHandler() {
	// The handler is created on the main thread without an explicit Looper, so handleMessage runs
	// on the UI thread and may update the ListView directly.
	mycoupons = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.obj!=null){
					// Clearing on each non-null reply makes a repeated reply replace the tickets
					// instead of appending to them. A null obj leaves the current list and adapter
					// untouched.
					ticketlist.clear();
					String xml = msg.obj.toString();
					Log.e("优惠券=====", xml);
					// An empty body skips parsing, and no new adapter is set. For example, a body
					// holding a two-element array yields two Ticket entries.
					if(!"".equals(xml)){
						try {
							JSONArray jsonArray = new JSONArray(xml);
							for (int i = 0; i < jsonArray.length(); i++) {
								Gson gson = new Gson();
								Ticket fromJson = gson.fromJson(jsonArray.getJSONObject(i).toString(), Ticket.class);
								ticketlist.add(fromJson);
							}
							couponsadapter = new MyCouponsAdapter(MyCouponsActivity.this,
									ticketlist);
							couponslistview.setAdapter(couponsadapter);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(MyCouponsActivity.this, "优惠券数据解析失败", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		};

	}
	private void requestdata() {
	Params params = new Params();
	// The id is taken from the field filled in initView, so requestdata must run after initView.
	params.setUrl("http://www.shop.example/api/customer/useable/ticket.do?customer_id="+id);
	params.setRequestType("get");
	params.setContext(MyCouponsActivity.this);
	params.setHandler(mycoupons);
	params.setShowBusy(true);
	params.setShowExceptionTip(true);
	CommonHTTPCommunication clientHttpLink = new CommonHTTPCommunication(params);
	clientHttpLink.startCommonHttpConnect();
	}
	
	@Override
	protected void findViewById() {
		imgBtnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		couponslistview = (ListView) findViewById(R.id.couponslistview);
		sp = getSharedPreferences("info", MODE_PRIVATE);
	}

	
	@Override
	protected void initView() {
		id = sp.getString("user_id", "");
		token = sp.getString("token", "");
		imgBtnReturn.setVisibility(View.VISIBLE);
		tvTitle.setText("我的优惠券");
	}

	@Override
	protected void setOnClickListener() {
		imgBtnReturn.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;

		default:
			break;
		}
		
	}

	/**
	 * This method is empty because this screen receives its data through the mycoupons Handler,
	 * not through refresh.
	 */
	@Override
	public void refresh(Object... param) {
		
	}

	@Override
	protected boolean validateData() {
		return false;
	}

}
