/*
 * Spring service for AppAdConfigure records that takes its behaviour from BaseService and adds
 * only the choice of DAO to work with.
 */
package com.lanlador.beautiHouse.configurationManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.configurationManager.dao.IAppAdConfigureDao;
import com.lanlador.beautiHouse.configurationManager.model.AppAdConfigure;
import com.lanlador.beautiHouse.configurationManager.service.IAppAdConfigureService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppAdConfigureService extends BaseService<AppAdConfigure> implements IAppAdConfigureService{
	
	@Autowired
	private IAppAdConfigureDao appAdConfigureDao;

	/**
	 * Returns the Spring-injected DAO as the generic IBaseDao; overriding this is the only thing
	 * the class adds to BaseService.
	 */
	@Override
	public IBaseDao<AppAdConfigure> getDao() {
		
		return appAdConfigureDao;
	}

}
