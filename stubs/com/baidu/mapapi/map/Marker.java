// Stand-in for the Baidu Map SDK (not served by any registry): a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

	private final BitmapDescriptor icon;
	private final LatLng position;

	Marker(BitmapDescriptor icon, LatLng position) {
		this.icon = icon;
		this.position = position;
	}

	public LatLng getPosition() {
		return position;
	}
}
