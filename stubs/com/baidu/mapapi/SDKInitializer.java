// Stand-in for the Baidu Map SDK (not served by any registry): the map stand-in has no native library to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
