// Stand-in for the Baidu Map SDK search (not served by any registry): a route's start or end point.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {

	private PlanNode() {
	}

	public static PlanNode withLocation(LatLng location) {
		return new PlanNode();
	}

	public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
		return new PlanNode();
	}
}
