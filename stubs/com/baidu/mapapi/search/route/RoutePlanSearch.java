// Stand-in for the Baidu Map SDK search (not served by any registry): route planning.
// There is no map service to ask: a transit search answers, on the main looper as the SDK does,
// a result with no route lines whose error is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public void transitSearch(TransitRoutePlanOption option) {
		final OnGetRoutePlanResultListener target = listener;
		if (target == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.onGetTransitRouteResult(new TransitRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
			}
		});
	}

	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}
}
