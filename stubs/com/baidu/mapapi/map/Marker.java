// Stand-in for the Baidu Map SDK (not served by any registry): a marker on the map.
package com.baidu.mapapi.map;

public class Marker extends Overlay {

	Marker() {
	}
}
