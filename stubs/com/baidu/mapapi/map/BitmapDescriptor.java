// Stand-in for the Baidu Map SDK (not served by any registry): a marker image, named by its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
