// Stand-in for the Baidu Map SDK search (not served by any registry): the start or end of a route line.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {

	private LatLng location;

	public LatLng getLocation() {
		return location;
	}
}
