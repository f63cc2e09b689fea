/*
 * Spring service for agent records that adds no behaviour of its own. It supplies the injected
 * agent DAO through getDao, so the inherited base-service operations act on it.
 */
package com.lanlador.beautiHouse.objectManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.objectManager.dao.IAgentInfoDao;
import com.lanlador.beautiHouse.objectManager.model.AgentInfo;
import com.lanlador.beautiHouse.objectManager.service.IAgentInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentInfoService extends BaseService<AgentInfo> implements IAgentInfoService {

	@Autowired
	private IAgentInfoDao agentInfoDao;

	@Override
	public IBaseDao<AgentInfo> getDao() {
		return this.agentInfoDao;
	}

}
