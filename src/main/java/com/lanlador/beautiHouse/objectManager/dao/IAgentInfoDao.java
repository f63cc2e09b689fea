package com.lanlador.beautiHouse.objectManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.objectManager.model.AgentInfo;

/**
 * @ClassName: IAgentInfoDao
 * @Description: 代理人档案信息
 */
public interface IAgentInfoDao extends IBaseDao<AgentInfo>{

}
