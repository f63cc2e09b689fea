/*
 * Lets the user compose a free-text note of personal needs: six preset buttons toggle fixed
 * phrases in an edit box, and the confirm button hands the box text back to the caller as a
 * result. A previous note arrives in the "needtypes" extra and prefills the box. When an "id"
 * extra is present, initView opens a loading dialog and queues task 35 through MainService; its
 * list comes back through refresh, which dismisses the dialog and fills the list view.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.adapter.PersonalityNeedAdapter;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个性需求
 *
 */
public class GsIndividualNeedsActivity extends BaseActivity {
	private ImageButton btnReturn;
	private Button need1_btn;
	private Button need2_btn;
	private Button need3_btn;
	private Button need4_btn;
	private Button need5_btn;
	private Button need6_btn;
	private Button sure_btn;
	/**
	 * Extras read in initView; id is sent as the user id of task 35.
	 */
	String needtypes;
	String id;
	String serviceId;
	private EditText content_et;
	private ListView personalityNeed_ListView;
	private PersonalityNeedAdapter adapter;
	private String content;
	/**
	 * Scratch buffer, rebuilt from the edit box on every click so hand-typed text survives
	 * alongside the toggled phrases.
	 */
	private StringBuffer stringBuffer;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_individual_needs);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		content_et = (EditText) findViewById(R.id.content_et);
		need1_btn = (Button) findViewById(R.id.need1_btn);
		need2_btn = (Button) findViewById(R.id.need2_btn);
		need3_btn = (Button) findViewById(R.id.need3_btn);
		need4_btn = (Button) findViewById(R.id.need4_btn);
		need5_btn = (Button) findViewById(R.id.need5_btn);
		need6_btn = (Button) findViewById(R.id.need6_btn);
		sure_btn = (Button) findViewById(R.id.sure_btn);
		personalityNeed_ListView = (ListView) findViewById(R.id.personalityNeed_ListView);
	}

	@Override
	protected void initView() {
		tvTitle.setText("个性需求");
		btnReturn.setVisibility(0);
		stringBuffer = new StringBuffer();
		id = getIntent().getStringExtra("id");
		serviceId = getIntent().getStringExtra("serviceId");
		needtypes = getIntent().getStringExtra("needtypes");
		// A missing or empty previous note leaves the box blank.
		if (needtypes != null && !needtypes.equals("")) {
			content_et.setText(stringBuffer.append(needtypes));
		}
		// Without a user id no request is queued, no dialog opens and the list stays empty.
		if (id!=null) {
			showProgressDialog(this, id, serviceId);
		}
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		need1_btn.setOnClickListener(this);
		need2_btn.setOnClickListener(this);
		need3_btn.setOnClickListener(this);
		need4_btn.setOnClickListener(this);
		need5_btn.setOnClickListener(this);
		need6_btn.setOnClickListener(this);
		sure_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		int index;
		// Works on a copy of what the box currently shows, including manual edits, rather than on
		// an earlier buffer.
		stringBuffer = new StringBuffer(content_et.getText());
		stringBuffer.lastIndexOf("");
		switch (view.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.need1_btn:
			// Toggle: if the phrase is absent it is appended, otherwise its last occurrence is
			// deleted. Each phrase ends in a comma so appended phrases stay separated; for example
			// a box holding "上门前打个电话," becomes "上门前打个电话,干的好长期用," after one press of need1 and
			// returns to "上门前打个电话," after a second. The other five buttons follow the same pattern
			// with their own phrase.
			index = stringBuffer.lastIndexOf("干的好长期用,");
			if (index == -1) {
				content_et.setText(stringBuffer.append("干的好长期用,"));
			}else {
				stringBuffer.delete(index, index+"干的好长期用,".length());
				content_et.setText(stringBuffer);
			}
			break;
		case R.id.need2_btn:
			index = stringBuffer.lastIndexOf("上门前打个电话,");
			if (index == -1) {
				content_et.setText(stringBuffer.append("上门前打个电话,"));
			}else {
				stringBuffer.delete(index, index+"上门前打个电话,".length());
				content_et.setText(stringBuffer);
			}
			break;
		case R.id.need3_btn:
			index = stringBuffer.lastIndexOf("要干活麻利的阿姨,");
			if (index == -1) {
				content_et.setText(stringBuffer.append("要干活麻利的阿姨,"));
			}else {
				stringBuffer.delete(index, index+"要干活麻利的阿姨,".length());
				content_et.setText(stringBuffer);
			}
			break;
		case R.id.need4_btn:
			index = stringBuffer.lastIndexOf("我家有狗狗,");
			if (index == -1) {
				content_et.setText(stringBuffer.append("我家有狗狗,"));
			}else {
				stringBuffer.delete(index, index+"我家有狗狗,".length());
				content_et.setText(stringBuffer);
			}
			break;
		case R.id.need5_btn:
			index = stringBuffer.lastIndexOf("很久没打扫了,");
			if (index == -1) {
				content_et.setText(stringBuffer.append("很久没打扫了,"));
			}else {
				stringBuffer.delete(index, index+"很久没打扫了,".length());
				content_et.setText(stringBuffer);
			}
			break;
		case R.id.need6_btn:
			index = stringBuffer.lastIndexOf("重点打扫厨房,");
			if (index == -1) {
				content_et.setText(stringBuffer.append("重点打扫厨房,"));
			}else {
				stringBuffer.delete(index, index+"重点打扫厨房,".length());
				content_et.setText(stringBuffer);
			}
			break;
		case R.id.sure_btn:
			// Returns the box text under "content" with RESULT_OK; the class set on the intent
			// plays no part in delivering the result.
			content = content_et.getText().toString();
			Bundle bundle = new Bundle();
			bundle.putString("content", content);
			intent.setClass(GsIndividualNeedsActivity.this, GsViewFloorMaintenanceActivity.class);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void refresh(Object... param) {
		// param[0] is the task id; for 35, matching the task queued in showProgressDialog,
		// param[1] is expected to be the list of row maps for the adapter.
		int type = (Integer) param[0];
		switch (type) {
		case 35:
			// Dismissed before any check, so the loading dialog closes whether or not data
			// arrived.
			mDialog.dismiss();
			// When the shared ConstantsUtil.NetworkStatus flag is false the user is asked to turn
			// on networking and the list is left as it was.
			if (ConstantsUtil.NetworkStatus) {
				ArrayList<Map<String, Object>> releaseList = (ArrayList<Map<String, Object>>) param[1];
				// A null or empty result keeps any existing adapter, so earlier rows are not
				// replaced by an empty list.
				if (releaseList != null && releaseList.size() !=0) {
					adapter = new PersonalityNeedAdapter(this,releaseList);
					personalityNeed_ListView.setAdapter(adapter);
				}	
			} else {
				Toast.makeText(getApplicationContext(), "请开启本机网络！", 0).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean validateData() {
		return false;
	}
	
	/**
	 * Keeps the dialog in mDialog so refresh can dismiss it when task 35 answers; being
	 * cancelable, the user can also close it with back.
	 */
	public void showProgressDialog(Context mContext,String id,String serviceId){
		mDialog= new AlertDialog.Builder(mContext).create();
		mDialog.show();
		//注意此处要放在show之后 否则会报异常
		mDialog.setContentView(R.layout.loading_progressbar_dialog);
		mDialog.setCancelable(true);
		
		// The request carries the keys "serviceId" and "userId", with the id argument sent as
		// userId.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("serviceId", serviceId);
		paramsMap.put("userId", id);
		Task mTask = new Task(35, paramsMap);
		MainService.newTask(mTask);
	}
}
