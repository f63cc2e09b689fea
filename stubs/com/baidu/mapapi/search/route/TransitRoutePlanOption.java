// Stand-in for the Baidu Map SDK search (not served by any registry): a public-transport route query.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {

	public TransitRoutePlanOption city(String city) {
		return this;
	}

	public TransitRoutePlanOption from(PlanNode from) {
		return this;
	}

	public TransitRoutePlanOption to(PlanNode to) {
		return this;
	}
}
