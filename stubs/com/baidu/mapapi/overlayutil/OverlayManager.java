// Stand-in for the overlayutil helpers of Baidu's map demo (shipped as source with the demo, in no registry):
// adds a group of overlays to a BaiduMap and centres the map on them.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

	protected final BaiduMap mBaiduMap;
	protected final List<Overlay> mOverlayList = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		mBaiduMap = baiduMap;
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		mOverlayList.clear();
		for (OverlayOptions options : getOverlayOptions()) {
			mOverlayList.add(mBaiduMap.addOverlay(options));
		}
	}

	public void zoomToSpan() {
		double latitude = 0;
		double longitude = 0;
		int markers = 0;
		for (Overlay overlay : mOverlayList) {
			if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
				latitude += ((Marker) overlay).getPosition().latitude;
				longitude += ((Marker) overlay).getPosition().longitude;
				markers++;
			}
		}
		if (markers > 0) {
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude / markers, longitude / markers)));
		}
	}
}
