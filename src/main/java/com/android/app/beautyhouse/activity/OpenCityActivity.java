/*
 * Lists the cities the service is open in near a given latitude and longitude, and returns the
 * tapped city to the caller. onCreate reads the "ischecked" city name, binds views, reads the
 * coordinate extras in initView and sets up the handler before requestCity, because the URL and
 * the reply handling depend on these. The reply is a JSON array of cities; the entry whose name
 * equals the "ischecked" value is marked current. Tapping a row moves the check mark to it and
 * finishes with the chosen OpenCityVo as a RESULT_OK result.
 */
package com.android.app.beautyhouse.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.adapter.OpenCityAdapter;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.model.OpenCityVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class OpenCityActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private ImageButton back;
	private ListView listView;
	private String longitude;
	private String latitude;
	private OpenCityAdapter mAdapter;
	private ArrayList<OpenCityVo> cityList;
	private String ischeckedcity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opencity);
		
		// Name of the city already selected; a city in the reply is marked current only when its
		// name equals this value.
		ischeckedcity = getIntent().getExtras().getString("ischecked");
		findViewById();
		setOnClickListener();
		initView();
		initHandler();
		// Called last because the URL uses the latitude and longitude set in initView, and the
		// reply goes to openCityHandler from initHandler.
		requestCity();
	}

	private void requestCity() {
		Params params = new Params();
		// The extras are concatenated as they are, so a missing coordinate appears in the URL as
		// the text "null".
		params.setUrl("http://api.salon.example/api/citys/open.do?longitude="+longitude+"&latitude="+latitude);
		params.setRequestType("get");
		params.setContext(this);
		params.setHandler(openCityHandler);
		params.setShowBusy(true);
		params.setShowExceptionTip(true);
		new CommonHTTPCommunication(params).startCommonHttpConnect();
		
	}

	private void initHandler() {
		// Parses the reply as a top-level JSON array and appends one OpenCityVo per element to
		// cityList. A malformed reply is only logged.
		openCityHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.obj!=null){
					String resultStr = msg.obj.toString();
					try {
						OpenCityVo temp;
						JSONArray jsonarray = new JSONArray(resultStr);
						if(jsonarray!=null){
							for(int i=0;i<jsonarray.length();i++){
								temp = new OpenCityVo();
								JSONObject jsonObject = (JSONObject) jsonarray.opt(i);

								String name = jsonObject.optString("name");
								temp.setName(name);

								String id = jsonObject.optString("id");
								temp.setId(id);
								
								// Only a name equal to the passed "ischecked" value is marked
								// current; every other city is set to false.
								if(ischeckedcity.equals(name)){
									temp.setCurrent(true);
								}else{
									boolean isCurrent = jsonObject.optBoolean("isCurrent");
									temp.setCurrent(false);
								}
								cityList.add(temp);
							}
						}
						// The first reply creates the adapter over cityList; later replies only
						// notify it, since they append to the same list.
						if(mAdapter==null){
							mAdapter = new OpenCityAdapter(OpenCityActivity.this, cityList);
							listView.setAdapter(mAdapter);
						}else{
							mAdapter.notifyDataSetChanged();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
			}
		};
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void findViewById() {
		back = (ImageButton) this.findViewById(R.id.back);
		listView = (ListView) this.findViewById(R.id.listview);
	}

	@Override
	protected void initView() {
		Intent intent = getIntent();
		latitude = intent.getStringExtra("latitude");
		longitude = intent.getStringExtra("longitude");
		cityList = new ArrayList<OpenCityVo>();
	}

	@Override
	protected void setOnClickListener() {
		back.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		
	}

	@Override
	protected boolean validateData() {
		return false;
	}

	@Override
	public void refresh(Object... param) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		OpenCityVo vo = cityList.get(arg2);
			// Hides the check mark on each row; rows with no view are skipped.
			for(int i = 0;i<cityList.size();i++){
				View view = (View) arg0.getChildAt(i);
				// rows scrolled out of view have no child view
				if (view == null) {
					continue;
				}
				ImageView check = (ImageView) view.findViewById(R.id.check);
				check.setVisibility(View.GONE);
			}
			// The tapped row's own view shows the check mark.
			ImageView check = (ImageView) arg1.findViewById(R.id.check);
			check.setVisibility(View.VISIBLE);
			Log.e("cityVo========", vo.getName());
			Intent intent = new Intent();
			Bundle mBundle = new Bundle();
			intent.setClass(OpenCityActivity.this, HomePageActivity.class);
			// The chosen city travels as a Serializable under "city_list"; setResult then finish
			// returns it to the caller with RESULT_OK.
			mBundle.putSerializable("city_list", vo);
			intent.putExtras(mBundle);
			setResult(RESULT_OK, intent);
			this.finish();
	}

}
