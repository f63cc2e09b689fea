package com.lanlador.beautiHouse.objectManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.objectManager.dao.IAgentAuntRelationDao;
import com.lanlador.beautiHouse.objectManager.model.AgentAuntRelation;

import org.springframework.stereotype.Repository;

/**
 * @ClassName: AgentAuntRelationDao
 * @Description: 代理人阿姨关联关系
 */
@Repository
public class AgentAuntRelationDao extends BaseDao<AgentAuntRelation> implements IAgentAuntRelationDao{

}
