/*
 * Shows a price page in a web view, or a "not open yet" notice, chosen once from the "urllink"
 * intent extra. onCreate binds the views before initView and the click setup, because both of
 * those use the fields that findViewById fills. The return button closes the screen.
 */
package com.android.app.beautyhouse.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.utils.ConstantsUtil;

/**
 * 有 urllink 时在网页中显示价格说明页，否则显示“暂未开通”
 */
public class NotOpenActivity extends BaseActivity {
	private WebView webView;
	private TextView tip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.is_not_open);
		findViewById();
		initView();
		setOnClickListener();
	}

	@Override
	protected void findViewById() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
		webView = (WebView) findViewById(R.id.webView);
		tip = (TextView) findViewById(R.id.tip);
	}

	@Override
	protected void initView() {
		btnReturn.setVisibility(View.VISIBLE);
		String urllink = getIntent().getStringExtra("urllink");
		// A null or empty link takes the else branch: the title becomes 暂未开通, the web view is
		// hidden and the tip stays visible. Any non-empty link hides the tip instead.
		if (urllink != null && urllink.length() > 0) {
			tvTitle.setText("价格说明");
			tip.setVisibility(View.GONE);
			webView.loadUrl(ConstantsUtil.url(urllink));
		} else {
			tvTitle.setText("暂未开通");
			webView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setOnClickListener() {
		btnReturn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBtnReturn) {
			finish();
		}
	}

	@Override
	public void refresh(Object... param) {
	}

	@Override
	protected boolean validateData() {
		return false;
	}
}
