// Stand-in for the overlayutil helpers of Baidu's map demo (shipped as source with the demo, in no registry):
// draws a transit route line's start and end markers.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends OverlayManager {

	private TransitRouteLine mRouteLine;

	public TransitRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(TransitRouteLine routeLine) {
		mRouteLine = routeLine;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (mRouteLine == null) {
			return options;
		}
		addMarker(options, mRouteLine.getStarting(), getStartMarker());
		addMarker(options, mRouteLine.getTerminal(), getTerminalMarker());
		return options;
	}

	private void addMarker(List<OverlayOptions> options, RouteNode node, BitmapDescriptor icon) {
		if (node != null && node.getLocation() != null) {
			options.add(new MarkerOptions().position(node.getLocation()).icon(icon));
		}
	}

	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return mOverlayList.contains(marker);
	}
}
