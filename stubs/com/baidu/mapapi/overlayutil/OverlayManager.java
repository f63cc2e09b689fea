// Stand-in for the overlayutil helpers of Baidu's map demo (shipped as source with the demo, in no registry):
// adds a group of overlays to a BaiduMap.
package com.baidu.mapapi.overlayutil;

import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

	protected final BaiduMap mBaiduMap;

	public OverlayManager(BaiduMap baiduMap) {
		mBaiduMap = baiduMap;
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		for (OverlayOptions options : getOverlayOptions()) {
			mBaiduMap.addOverlay(options);
		}
	}

	/** The map draws nothing, so there is nothing to take off it. */
	public final void removeFromMap() {
	}

	/** The map draws nothing, so there is no view to fit. */
	public void zoomToSpan() {
	}
}
