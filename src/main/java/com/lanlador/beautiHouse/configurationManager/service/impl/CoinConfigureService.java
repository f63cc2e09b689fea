/*
 * Spring service for CoinConfigure records that takes its behaviour from BaseService and adds only
 * the choice of DAO to work with.
 */
package com.lanlador.beautiHouse.configurationManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.configurationManager.dao.ICoinConfigureDao;
import com.lanlador.beautiHouse.configurationManager.model.CoinConfigure;
import com.lanlador.beautiHouse.configurationManager.service.ICoinConfigureService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CoinConfigureService extends BaseService<CoinConfigure>  implements ICoinConfigureService{

	@Autowired
	private ICoinConfigureDao coinConfigureDao;

	/**
	 * Returns the Spring-injected DAO as the generic IBaseDao; overriding this is the only thing
	 * the class adds to BaseService.
	 */
	@Override
	public IBaseDao<CoinConfigure> getDao() {
		return coinConfigureDao;
	}
}
