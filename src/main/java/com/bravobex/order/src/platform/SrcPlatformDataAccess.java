/*
 * Typed data access contract for SrcPlatform, adding nothing to DataAccess.
 */
package com.bravobex.order.src.platform;

import com.bravobex.dao.DataAccess;

public interface SrcPlatformDataAccess extends DataAccess<SrcPlatform> {
	
}
