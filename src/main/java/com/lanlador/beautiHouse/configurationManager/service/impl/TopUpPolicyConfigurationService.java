/*
 * Spring service for TopUpPolicyConfiguration records that takes its behaviour from BaseService
 * and adds only the choice of DAO it works with.
 */
package com.lanlador.beautiHouse.configurationManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.configurationManager.dao.ITopUpPolicyConfigurationDao;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;
import com.lanlador.beautiHouse.configurationManager.service.ITopUpPolicyConfigurationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TopUpPolicyConfigurationService extends BaseService<TopUpPolicyConfiguration>  implements ITopUpPolicyConfigurationService{

	@Autowired
	private ITopUpPolicyConfigurationDao topUpPolicyConfigurationDao;

	/**
	 * Returns the Spring-injected DAO typed as the generic IBaseDao; overriding this is the only
	 * behaviour the class adds to BaseService.
	 */
	@Override
	public IBaseDao<TopUpPolicyConfiguration> getDao() {
		return topUpPolicyConfigurationDao;
	}
}
