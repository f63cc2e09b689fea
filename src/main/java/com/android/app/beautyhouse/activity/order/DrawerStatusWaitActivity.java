/*
 * Collects an order evaluation and submits it as task 31. initView reads orderId and auntId from
 * the intent. On submit, the overall score comes from two radio buttons, and the five rating bars
 * are sent as comma-joined whole-number scores paired with survey ids 1 to 5, along with the
 * free-text remark. refresh dismisses the loading dialog and closes the screen only when the
 * result equals the string "true".
 */
package com.android.app.beautyhouse.activity.order;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.utils.ConstantsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单评价：差评/中评/好评（总评分 1/2/3）、五项问题（seed 中 problem 1–5）各自的评分和评语，任务 31 提交
 */
public class DrawerStatusWaitActivity extends BaseActivity {
	/**
	 * Order matters: bar i scores survey id i+1 in the surveyIds string sent on submit.
	 */
	private RatingBar[] ratingBars;
	private RadioButton evaluate_content_bad, evaluate_content_normal;
	private EditText evaluate_content;
	private Button submit_btn;
	private String orderId, auntId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_order_status_wait_comment);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		ratingBars = new RatingBar[] { (RatingBar) findViewById(R.id.ratingBar1), (RatingBar) findViewById(R.id.ratingBar2),
				(RatingBar) findViewById(R.id.ratingBar3), (RatingBar) findViewById(R.id.ratingBar4),
				(RatingBar) findViewById(R.id.ratingBar5) };
		evaluate_content_bad = (RadioButton) findViewById(R.id.evaluate_content_bad);
		evaluate_content_normal = (RadioButton) findViewById(R.id.evaluate_content_normal);
		evaluate_content = (EditText) findViewById(R.id.evaluate_content);
		submit_btn = (Button) findViewById(R.id.submit_btn);
	}

	@Override
	protected void initView() {
		tvTitle.setText("评价");
		btnReturn.setVisibility(View.VISIBLE);
		orderId = getIntent().getStringExtra("orderId");
		auntId = getIntent().getStringExtra("auntId");
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
		submit_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtnReturn:
			finish();
			break;
		case R.id.submit_btn:
			mDialog = new AlertDialog.Builder(this).create();
			mDialog.show();
			mDialog.setContentView(R.layout.loading_progressbar_dialog);
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("auntId", auntId);
			paramsMap.put("orderId", orderId);
			// Bad gives "1", normal gives "2", and neither checked gives "3", so making no choice
			// counts as the top score.
			paramsMap.put("totalSureyScore", evaluate_content_bad.isChecked() ? "1" : evaluate_content_normal.isChecked() ? "2" : "3");
			String[] scores = new String[ratingBars.length];
			for (int i = 0; i < scores.length; i++) {
				// The cast truncates the rating: 3.5 stars sends "3", and an untouched bar at 0
				// sends "0".
				scores[i] = String.valueOf((int) ratingBars[i].getRating());
			}
			// Must stay in step with the length and order of ratingBars; adding a bar needs a
			// matching id here.
			paramsMap.put("surveyIds", "1,2,3,4,5");
			// For example, ratings 5, 4, 3, 5, 1 are sent as "5,4,3,5,1".
			paramsMap.put("surveyScores", TextUtils.join(",", scores));
			paramsMap.put("remark", evaluate_content.getText().toString());
			MainService.newTask(new Task(31, paramsMap));
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh(Object... param) {
		// param[0] is not read, so any result delivered to this screen is handled as task 31's.
		mDialog.dismiss();
		Map<String, Object> map = (Map<String, Object>) param[1];
		if (!ConstantsUtil.NetworkStatus || map == null) {
			Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
		} else if ("true".equals(map.get("result"))) { // 网站（OrderEvaluationService）答 true/false
			Toast.makeText(getApplicationContext(), "评价成功", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			// A missing message is appended as "null" by string concatenation.
			Toast.makeText(getApplicationContext(), "评价失败 " + map.get("message"), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected boolean validateData() {
		return false;
	}
}
