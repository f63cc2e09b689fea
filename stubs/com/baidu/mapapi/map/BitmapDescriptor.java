// Stand-in for the Baidu Map SDK (not served by any registry): a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	BitmapDescriptor() {
	}
}
