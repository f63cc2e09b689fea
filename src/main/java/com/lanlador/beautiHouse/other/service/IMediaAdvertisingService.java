package com.lanlador.beautiHouse.other.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.other.model.MediaAdvertising;

/**
 * 媒体广告
 */
public interface IMediaAdvertisingService extends IBaseService<MediaAdvertising> {
	
}
