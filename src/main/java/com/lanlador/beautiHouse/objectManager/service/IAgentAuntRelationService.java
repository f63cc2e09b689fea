/*
 * Service contract for agent-to-aunt relations, adding a batch save of relations on top of the
 * generic base-service operations.
 */
package com.lanlador.beautiHouse.objectManager.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.objectManager.model.AgentAuntRelation;

public interface IAgentAuntRelationService extends IBaseService<AgentAuntRelation> {
	/**
	 * 保存代理商与阿姨的关系
	 * 
	 * @param entitys
	 */
	void saveRelation(AgentAuntRelation[] entitys);
}
