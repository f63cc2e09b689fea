// Stand-in for the Baidu Map SDK (not served by any registry): a marker to add to the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	public MarkerOptions position(LatLng position) {
		return this;
	}

	@Override
	Overlay newOverlay() {
		return new Marker();
	}
}
