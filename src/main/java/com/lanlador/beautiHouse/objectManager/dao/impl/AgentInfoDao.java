package com.lanlador.beautiHouse.objectManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.objectManager.dao.IAgentInfoDao;
import com.lanlador.beautiHouse.objectManager.model.AgentInfo;

import org.springframework.stereotype.Repository;

/**
 * @ClassName: AgentInfoDao
 * @Description: 代理人档案信息
 */
@Repository
public class AgentInfoDao extends BaseDao<AgentInfo> implements IAgentInfoDao{

}
