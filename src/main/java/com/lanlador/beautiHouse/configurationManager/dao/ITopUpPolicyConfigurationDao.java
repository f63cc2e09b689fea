package com.lanlador.beautiHouse.configurationManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;

/** 
 * @Description: 充值策略配置
 * @Project: beautiHouse
 * 
 */
public interface ITopUpPolicyConfigurationDao extends IBaseDao<TopUpPolicyConfiguration>{

}
