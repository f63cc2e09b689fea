// Stand-in for the Baidu Map SDK search (not served by any registry): the answer to a driving route query.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}
