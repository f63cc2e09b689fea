package com.lanlador.beautiHouse.configurationManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.configurationManager.dao.ITopUpPolicyConfigurationDao;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;

import org.springframework.stereotype.Repository;

/**
 * @Description: 充值策略配置
 * @Project: beautiHouse
 * 
 */
@Repository
public class TopUpPolicyConfigurationDao extends BaseDao<TopUpPolicyConfiguration> implements ITopUpPolicyConfigurationDao{

}
