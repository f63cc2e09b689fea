/*
 * Spring service for Extension records that adds nothing of its own. The only override, getDao,
 * returns the injected IExtensionDao for the BaseService parent typed on Extension.
 */
package com.lanlador.beautiHouse.other.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.other.dao.IExtensionDao;
import com.lanlador.beautiHouse.other.model.Extension;
import com.lanlador.beautiHouse.other.service.IExtensionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 推广服务
 */
@Service
public class ExtensionService extends BaseService<Extension> implements IExtensionService {

	@Autowired
	private IExtensionDao extensionDao;
	@Override
	public IBaseDao<Extension> getDao() {
		return extensionDao;
	}

}
