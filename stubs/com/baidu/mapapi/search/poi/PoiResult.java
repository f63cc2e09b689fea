// Stand-in for the Baidu Map SDK search (not served by any registry): a page of places found.
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {

	private final int totalPageNum;
	private final List<PoiInfo> allPoi = new ArrayList<PoiInfo>();

	PoiResult(ERRORNO error, int totalPageNum) {
		this.error = error;
		this.totalPageNum = totalPageNum;
	}

	public int getTotalPageNum() {
		return totalPageNum;
	}

	public List<PoiInfo> getAllPoi() {
		return allPoi;
	}
}
