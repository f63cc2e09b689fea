// Stand-in for the Baidu Map SDK (not served by any registry): a change of zoom level or of map centre.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

	MapStatusUpdate() {
	}
}
