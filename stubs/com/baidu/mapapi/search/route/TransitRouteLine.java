// Stand-in for the Baidu Map SDK search (not served by any registry): one public-transport route and its steps.
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteLine {

	private final List<TransitStep> allStep = new ArrayList<TransitStep>();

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
