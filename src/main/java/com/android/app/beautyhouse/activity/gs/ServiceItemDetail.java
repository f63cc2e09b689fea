/*
 * Shows an item's HTML description in a WebView. findViewById configures the WebView and reads the
 * "itemid" extra, initialHandler creates detailhandler, and requestdata then fetches the detail
 * for that id with the handler as its callback. The reply is a JSON string holding HTML; it is
 * unescaped, stripped of its quotes and loaded into the WebView. onCreate's order matters, because
 * requestdata uses both itemid and detailhandler.
 */
package com.android.app.beautyhouse.activity.gs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;

public class ServiceItemDetail extends BaseActivity {

    private ImageButton imgBtnReturn;
    private WebView detailweb;
    /**
     * Replaced in findViewById by the "itemid" extra and appended to the detail request's query
     * string.
     */
    private String itemid = "";
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serviceitemdetail);
        findViewById();
        initView();
        initialHandler();
        setOnClickListener();
        requestdata();

    }

    private void requestdata() {
        // Logs the full request URL before the same string is used for the request.
        Log.e("url===", "http://www.service-host.example/api/item/detail.do?item_id=" + itemid);
        Params params = new Params();
        params.setUrl("http://www.service-host.example/api/item/detail.do?item_id=" + itemid);
        params.setRequestType("get");
        params.setContext(this);
        params.setHandler(detailhandler);
        params.setShowBusy(true);
        params.setShowExceptionTip(true);// 请求报时是否显示message
        CommonHTTPCommunication cmc = new CommonHTTPCommunication(params);
        cmc.startCommonHttpConnect();

    }

    private void initialHandler() {

        detailhandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    String htmlData = msg.obj.toString();
                    Log.e("htmlData", htmlData);
                    // An empty reply leaves the WebView blank.
                    if (!htmlData.equals("")) {
                        // Unescape the JSON-encoded HTML and strip the surrounding quotes
                        htmlData = htmlData.replaceAll("\\\\n", "\n").replaceAll("\\\\t", "\t").replaceAll("\\\\\"", "\"");
                        // Drops the first and last characters, the quotes of the JSON string; for
                        // example a reply "<p>a\nb</p>" in quotes becomes <p>a, a real newline,
                        // b</p>.
                        htmlData = htmlData.substring(1, htmlData.length() - 1);
                        // No base URL, so the HTML is loaded as given with UTF-8 encoding.
                        detailweb.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                    }
                }

            }
        };

    }

    @Override
    public void refresh(Object... param) {

    }

    @Override
    protected void findViewById() {
        imgBtnReturn = (ImageButton) this.findViewById(R.id.imgBtnReturn);
        imgBtnReturn.setVisibility(View.VISIBLE);
        tvTitle = (TextView) this.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.service);
        detailweb = (WebView) this.findViewById(R.id.detail);
        // Enables JavaScript, zoom controls and wide-viewport fitting so the item HTML fits the
        // screen.
        detailweb.getSettings().setJavaScriptEnabled(true);// 设置js可用
        detailweb.getSettings().setSupportZoom(true);// 设置支持缩放
        detailweb.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具
        detailweb.getSettings().setUseWideViewPort(true);// 扩大比例的缩放
        detailweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕
        detailweb.getSettings().setLoadWithOverviewMode(true);// 全屏
        itemid = this.getIntent().getStringExtra("itemid");

    }

    @Override
    protected boolean validateData() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setOnClickListener() {
        imgBtnReturn.setOnClickListener(this);

    }

    @Override
    public void onClick(View arg0) {
        finish();

    }

}
