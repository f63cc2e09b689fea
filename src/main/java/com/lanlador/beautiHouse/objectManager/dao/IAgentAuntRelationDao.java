package com.lanlador.beautiHouse.objectManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.objectManager.model.AgentAuntRelation;

/**
 * @ClassName: IAgentAuntRelationDao
 * @Description: 代理人阿姨关联关系
 */
public interface IAgentAuntRelationDao extends IBaseDao<AgentAuntRelation>{

}
