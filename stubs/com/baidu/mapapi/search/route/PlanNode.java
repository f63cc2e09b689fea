// Stand-in for the Baidu Map SDK search (not served by any registry): a route's start or end point.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {

	final LatLng location;
	final String city;
	final String placeName;

	private PlanNode(LatLng location, String city, String placeName) {
		this.location = location;
		this.city = city;
		this.placeName = placeName;
	}

	public static PlanNode withLocation(LatLng location) {
		return new PlanNode(location, null, null);
	}

	public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
		return new PlanNode(null, city, placeName);
	}
}
