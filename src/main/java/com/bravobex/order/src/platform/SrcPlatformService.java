/*
 * Business service contract for SrcPlatform that inherits every operation from BusinessService
 * unchanged.
 */
package com.bravobex.order.src.platform;

import com.bravobex.service.BusinessService;

public interface SrcPlatformService extends BusinessService<SrcPlatform>{

}
