// Stand-in for the Baidu Map SDK (not served by any registry): the map a MapView shows. Nothing is drawn,
// so status, location and listener calls change nothing.
package com.baidu.mapapi.map;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	BaiduMap() {
	}

	public void setMapStatus(MapStatusUpdate update) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	public Overlay addOverlay(OverlayOptions options) {
		return options.newOverlay();
	}

	public void clear() {
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}
}
