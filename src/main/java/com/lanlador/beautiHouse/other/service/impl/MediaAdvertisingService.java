/*
 * Spring service for MediaAdvertising records with no extra methods. The getDao override returns
 * the injected IMediaAdvertisingDao, and that is the DAO type the inherited BaseService operations
 * are declared against here.
 */
package com.lanlador.beautiHouse.other.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.other.dao.IMediaAdvertisingDao;
import com.lanlador.beautiHouse.other.model.MediaAdvertising;
import com.lanlador.beautiHouse.other.service.IMediaAdvertisingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 媒体广告
 */
@Service
public class MediaAdvertisingService extends BaseService<MediaAdvertising> implements IMediaAdvertisingService {

	@Autowired
	private IMediaAdvertisingDao mediaAdvertiDao;
	@Override
	public IBaseDao<MediaAdvertising> getDao() {
		return mediaAdvertiDao;
	}
	
}
