/*
 * Service contract for agent records, using only the inherited generic base-service operations.
 */
package com.lanlador.beautiHouse.objectManager.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.objectManager.model.AgentInfo;

public interface IAgentInfoService extends IBaseService<AgentInfo> {

}
