// Stand-in for the Baidu Map SDK search (not served by any registry): POI search.
// There is no map service to ask: the places come from the Java system property baidu.poi,
// "name|address|city|latitude|longitude" entries separated by ';' (unset: no places).
// A city search finds the places of that city whose name holds the keyword; a nearby search
// those within the radius (metres) of the point whose name holds the keyword. The page asked
// for is answered on the main looper as the SDK does; nothing found gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public void searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo poi : places()) {
			if (poi.city.equals(option.city) && poi.name.contains(option.keyword)) {
				found.add(poi);
			}
		}
		answer(found, option.pageCapacity, option.pageNum);
	}

	public void searchNearby(PoiNearbySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo poi : places()) {
			if (distance(poi.location, option.location) <= option.radius && poi.name.contains(option.keyword)) {
				found.add(poi);
			}
		}
		answer(found, option.pageCapacity, option.pageNum);
	}

	private static List<PoiInfo> places() {
		List<PoiInfo> places = new ArrayList<PoiInfo>();
		for (String entry : System.getProperty("baidu.poi", "").split(";")) {
			String[] f = entry.split("\\|");
			if (f.length == 5) {
				PoiInfo poi = new PoiInfo();
				poi.name = f[0];
				poi.address = f[1];
				poi.city = f[2];
				poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
				places.add(poi);
			}
		}
		return places;
	}

	/** metres between two points on the earth's surface */
	private static double distance(LatLng a, LatLng b) {
		double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private void answer(List<PoiInfo> found, int pageCapacity, int pageNum) {
		final OnGetPoiSearchResultListener target = listener;
		if (target == null) {
			return;
		}
		int size = pageCapacity > 0 ? pageCapacity : 10;
		final PoiResult result = new PoiResult(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
				: SearchResult.ERRORNO.NO_ERROR, (found.size() + size - 1) / size);
		result.getAllPoi().addAll(found.subList(Math.min(pageNum * size, found.size()), Math.min((pageNum + 1) * size, found.size())));
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.onGetPoiResult(result);
			}
		});
	}

	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}
}
