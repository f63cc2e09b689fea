/*
 * Adds paging on scroll to RefreshListview. updateFootView records the next page URL from the last
 * order of the latest page and shows or hides the footer. onScroll starts one background GET once
 * the last row is visible. The raw response body goes to the hosting BaseActivity's
 * refreshHandler. The loading flag blocks further requests until updateFootView is called again,
 * so callers must call it after each page arrives.
 */
package com.android.app.beautyhouse.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.model.OrderDetailVo;
import com.android.app.beautyhouse.utils.HttpsInterfaces;

import java.util.ArrayList;

/**
 * 订单列表：顶部下拉刷新（同 RefreshListview）；滚到底部时取下一页，正文交给所在 Activity 的 refreshHandler
 */
public class OrderListView extends RefreshListview implements AbsListView.OnScrollListener {
	/**
	 * Null means no further page, which disables loading on scroll.
	 */
	private String nextUrl;
	private boolean loading;
	private View footView;

	public OrderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	/**
	 * 按最后一条订单的下一页页码更新页脚：还有下一页就显示页脚并记下地址，没有就隐藏页脚
	 */
	public void updateFootView(ArrayList<OrderDetailVo> list, String nextUrlPrefix, boolean show) {
		// An empty or null list gives -1, which clears nextUrl below.
		int next = list == null || list.isEmpty() ? -1 : list.get(list.size() - 1).getNext();
		// E.g. prefix "...&page=" with next 3 gives "...&page=3"; a negative next or show false
		// gives null.
		nextUrl = show && next >= 0 ? nextUrlPrefix + next : null;
		// Clearing the flag here lets the next scroll to the bottom fetch again.
		loading = false;
		if (footView != null) {
			footView.setVisibility(nextUrl == null ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void addFooterView(View v) {
		// Remembers only the most recent footer, which updateFootView then shows or hides.
		footView = v;
		super.addFooterView(v);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// onScroll fires repeatedly while the bottom stays visible; the loading check keeps it to
		// a single request.
		if (nextUrl != null && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& getContext() instanceof BaseActivity) {
			loading = true;
			// Copied so a later updateFootView cannot change the URL this thread fetches.
			final String url = nextUrl;
			final BaseActivity activity = (BaseActivity) getContext();
			// The request runs off the main thread; the handler brings the result back to the
			// activity.
			new Thread(new Runnable() {
				public void run() {
					String body = HttpsInterfaces.httpGet(url);
					Message msg = activity.refreshHandler.obtainMessage();
					// A failed fetch is sent as an empty string, so the handler always receives a
					// String.
					msg.obj = body == null ? "" : body;
					activity.refreshHandler.sendMessage(msg);
				}
			}).start();
		}
	}

}
