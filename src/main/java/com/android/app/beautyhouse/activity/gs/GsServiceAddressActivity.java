/*
 * Lists the signed-in user's saved service addresses and relays a chosen address back to the
 * ordering screen that opened it. onCreate builds the views, reads the "State" extra and the
 * "info" preferences, creates the response handler, then fires an HTTP GET whose JSON reply that
 * handler parses into AddressData rows for the list adapter. The add-address row opens
 * AddAddressActivity and closes this screen. When a result arrives whose request code equals
 * State, the cell name, detail and address id are forwarded as this activity's own result, with
 * State choosing among five screen classes.
 */
package com.android.app.beautyhouse.activity.gs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.AddressItemAdapter;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.model.AddressData;
import com.android.app.beautyhouse.model.AllAddressVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "ShowToast" })
public class GsServiceAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ImageButton btnReturn;
	private LinearLayout add_address_ll;
	private ListView listView_address;
	private AddressItemAdapter mAdapter;
	private ArrayList<AddressData> mList;
	// Must equal the request code for onActivityResult to forward anything, and picks the target
	// screen (1 to 5); defaults to 0 when the extra is missing.
	private int State;
	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_service_address);
		findViewById();
		initView();
		// Must run before requestAddress, which hands getAddressHandler to the request Params;
		// initView must come earlier still because it loads sp.
		initHandler();
		setOnClickListener();
		requestAddress();
	}

	private void initHandler() {
		getAddressHandler = new Handler() {
			public void handleMessage(Message msg) {
				// A null obj leaves the list untouched.
				if (msg.obj != null) {
					String addressListJSONString = msg.obj.toString();
					AllAddressVo cvo = new AllAddressVo();
					try {
						JSONObject jsonObject = new JSONObject(
								addressListJSONString);
						String message = jsonObject.optString("message");
						cvo.setMessage(message);
						// getString throws when "data" is missing, jumping to the catch before
						// status is read from the reply; the opt calls on each element instead
						// fall back to defaults: empty string, 0, or NaN for the coordinates.
						String data = jsonObject.getString("data");
						JSONArray array = new JSONArray(data);
						ArrayList<AddressData> arrayList = new ArrayList<AddressData>();
						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								AddressData vo = new AddressData();
								// An element that is not a JSON object throws ClassCastException
								// here, which the catch also absorbs, dropping the rest of the
								// list.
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
					// Only a reply whose status parsed as true updates the screen; mList and the
					// adapter receive the same list.
					if (cvo.isStatus()) {
						Toast.makeText(GsServiceAddressActivity.this, "请求成功", 0);
						ArrayList<AddressData> list = cvo.getList();
						mList = cvo.getList();
						setAdapter(list);
					}
				}
			}
		};
	}

	private void setAdapter(ArrayList<AddressData> list) {
		// The adapter is built once from the first list; later calls only ask it to redraw and do
		// not pass the new list.
		if (mAdapter == null) {
			mAdapter = new AddressItemAdapter(this, list);
			listView_address.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		add_address_ll = (LinearLayout) findViewById(R.id.add_address_ll);
		listView_address = (ListView) findViewById(R.id.listView_address);
	}

	@Override
	protected void initView() {
		tvTitle.setText("服务地址");
		btnReturn.setVisibility(0);
		State = getIntent().getIntExtra("State", 0);
		// Private "info" preferences supply user_id and token, each read as an empty string when
		// absent.
		sp = this.getSharedPreferences("info", Context.MODE_PRIVATE);
	}

	private void requestAddress() {
		String user_id = sp.getString("user_id", "");
		String token = sp.getString("token", "");
		Params params = new Params();
		// user_id and token are appended as query parameters of the GET request.
		params.setUrl("http://www.beautyhouse-service.example/address/list.do?user_id="
				+ user_id + "&token=" + token);
		params.setRequestType("get");
		params.setContext(this);
		params.setHandler(getAddressHandler);
		params.setShowBusy(true);
		params.setShowExceptionTip(true);
		CommonHTTPCommunication connection = new CommonHTTPCommunication(
				params);
		connection.startCommonHttpConnect();
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		add_address_ll.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.imgBtnReturn:
			this.finish();
			break;
		case R.id.add_address_ll:
			intent.setClass(this, AddAddressActivity.class);
			startActivity(intent);
			// Finishing here means returning from the add form does not come back to this list.
			this.finish();
			break;
		default:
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

	public void showProgressDialog(Context mContext, String id) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result whose request code differs from State, that is not RESULT_OK, or that carries
		// no data is ignored.
		if (requestCode == State && resultCode == RESULT_OK && data != null) {
			String cellName = data.getExtras().getString("add_name");
			String detailAddress = data.getExtras().getString("add_address");
			String addressId = data.getExtras().getString("addressId");
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// State 1 to 5 picks the receiving screen's class; any other value leaves the intent
			// without a class, yet the extras are still returned because a result intent needs no
			// target.
			if (State == 1) {
				intent.setClass(this,
						GsViewFloorMaintenanceActivity.class);
			} else if (State == 2) {
				intent.setClass(this, GsViewNewHouseActivity.class);
			} else if (State == 3) {
				intent.setClass(this, GsViewTemporaryCleanActivity.class);
			} else if (State == 4) {
				intent.setClass(this, GsViewWestenShutters.class);
			}  else if (State == 5) {
				intent.setClass(this, GsBabySitterActivity.class);
			}
			// add_name is forwarded as cellName and add_address as detailAddress, while addressId
			// keeps its key.
			bundle.putString("cellName", cellName);
			bundle.putString("detailAddress", detailAddress);
			bundle.putString("addressId", addressId);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	// Rows do nothing when tapped; in this code a chosen address is returned only through
	// onActivityResult.
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
