// Stand-in for the Baidu Map SDK (not served by any registry): an overlay added to a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

	Overlay() {
	}
}
