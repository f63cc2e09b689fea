/*
 * Lists the user's usable coupons and sends the chosen one back by broadcast. findViewById also
 * opens the "info" preferences, initView reads user_id from them, and requestdata then puts it in
 * the request URL, so the onCreate order matters. The mycoupons handler parses the response as a
 * JSON array, maps each object to a Ticket with Gson and binds a new CouponsAdapter. A row tap
 * stores its position in checkid. Confirm broadcasts a "COUPONS" intent, limited to this package,
 * with that coupon's id and money, then finishes.
 */
package com.android.app.beautyhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.adapter.CouponsAdapter;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.google.gson.Gson;
import com.bravobex.ticket.bean.value.Ticket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponsActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private ListView couponslistview;
	private SharedPreferences sp;
	private ImageButton imgBtnReturn;
	/**
	 * This tvTitle hides the inherited field of the same name; findViewById here assigns this one.
	 */
	private TextView tvTitle,confirm;
	private Context context;
	private String id,token;
	List<Ticket> ticketlist = new ArrayList<Ticket>();
	private CouponsAdapter couponsadapter;
	private static final String BroadcastAction = "COUPONS";
	/**
	 * -1 means no coupon has been picked; a row tap sets it to that row's position.
	 */
	private int checkid = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycoupons);
		findViewById();
		// initHandler must run before requestdata so the request carries this parsing handler and
		// not the base no-op one.
		initHandler();
		initView();
		setOnClickListener();
		requestdata();
	}
	
	private void initHandler() {
		mycoupons = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.obj != null) {
					// Cleared first so each response replaces the previous coupons instead of
					// being appended.
					ticketlist.clear();
					String xml = msg.obj.toString();
					Log.e("优惠券=====", xml);
					if(xml != ""){
						try {
							JSONArray arrays = new JSONArray(xml);
							for (int i = 0; i < arrays.length(); i++) {
								JSONObject o = arrays.getJSONObject(i);
								Gson g = new Gson();
								Ticket ticket = g.fromJson(o.toString(), Ticket.class);
								ticketlist.add(ticket);
							}
							// A fresh adapter is built for every response, wrapping the same
							// ticketlist.
							couponsadapter = new CouponsAdapter(CouponsActivity.this, ticketlist);
							couponslistview.setAdapter(couponsadapter);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};
		};
	}

	private void requestdata() {
		Params params = new Params();
		params.setUrl("http://www.service-host.example/api/customer/useable/ticket.do?customer_id="+id);
		params.setRequestType("get");
		params.setContext(CouponsActivity.this);
		params.setHandler(mycoupons);
		params.setShowBusy(true);
		params.setShowExceptionTip(true);
		CommonHTTPCommunication conn = new CommonHTTPCommunication(params);
		conn.startCommonHttpConnect();
		
	}
	@Override
	protected void findViewById() {
		imgBtnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		couponslistview = (ListView) findViewById(R.id.couponslistview);
		sp = getSharedPreferences("info", 0);
		confirm = (TextView) findViewById(R.id.confirm);
		confirm.setVisibility(View.VISIBLE);
	}
	@Override
	protected void initView() {
		// Both default to "" when the preference is absent; id feeds the customer_id in
		// requestdata's URL.
		id = sp.getString("user_id", "");
		token = sp.getString("token", "");
		imgBtnReturn.setVisibility(View.VISIBLE);
		tvTitle.setText("我的优惠券");
	}
	@Override
	protected void setOnClickListener() {
		imgBtnReturn.setOnClickListener(this);
		confirm.setOnClickListener(this);
		couponslistview.setOnItemClickListener(this);
		//设置ListView的选择模式为单选  
		couponslistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);  
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.confirm:
			if(checkid != -1){
				Intent intenta = new Intent(BroadcastAction);
				// setPackage limits delivery to receivers inside this app.
				intenta.setPackage(getPackageName());
				Bundle bundlea = new Bundle();
				// checkid indexes ticketlist directly, because the adapter was built from that
				// list. For example, tapping the third row sets checkid to 2, and confirm sends
				// ticketlist.get(2)'s id and money.
				bundlea.putString("couponsid", ticketlist.get(checkid).getId().toString());
				bundlea.putDouble("couponsmoney", ticketlist.get(checkid).getMoney());
				intenta.putExtras(bundlea);
				sendBroadcast(intenta);
				finish();
			}else{
				Toast.makeText(this, "请选择优惠券!", Toast.LENGTH_SHORT).show();
			}
				break;
		}
	}
	@Override
	public void refresh(Object... param) {
		
	}

	@Override
	protected boolean validateData() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position is kept for confirm, and changeSelected lets the adapter mark the
			// chosen row.
			checkid = position;
			couponsadapter.changeSelected(position);  
	}

}
