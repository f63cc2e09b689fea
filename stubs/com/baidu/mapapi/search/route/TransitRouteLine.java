// Stand-in for the Baidu Map SDK search (not served by any registry): one public-transport route and its steps.
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.RouteNode;

public class TransitRouteLine {

	private RouteNode starting;
	private RouteNode terminal;
	private final List<TransitStep> allStep = new ArrayList<TransitStep>();

	public RouteNode getStarting() {
		return starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public List<TransitStep> getAllStep() {
		return allStep;
	}

	public static class TransitStep {
		private String instructions;

		public String getInstructions() {
			return instructions;
		}
	}
}
