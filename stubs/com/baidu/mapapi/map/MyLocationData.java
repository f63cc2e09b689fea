// Stand-in for the Baidu Map SDK (not served by any registry): the "my location" dot shown on the map.
package com.baidu.mapapi.map;

public class MyLocationData {

	MyLocationData() {
	}

	public static class Builder {

		public Builder accuracy(float accuracy) {
			return this;
		}

		public Builder latitude(double latitude) {
			return this;
		}

		public Builder longitude(double longitude) {
			return this;
		}

		public MyLocationData build() {
			return new MyLocationData();
		}
	}
}
