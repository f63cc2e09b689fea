package com.lanlador.beautiHouse.configurationManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.configurationManager.dao.ICoinConfigureDao;
import com.lanlador.beautiHouse.configurationManager.model.CoinConfigure;

import org.springframework.stereotype.Repository;

/**
 * @Description: 商家币收取比率
 * @Project: beautiHouse
 * 
 */
@Repository
public class CoinConfigureDao extends BaseDao<CoinConfigure> implements ICoinConfigureDao{

}
