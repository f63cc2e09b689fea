package com.lanlador.beautiHouse.configurationManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.configurationManager.model.CoinConfigure;

/** 
 * @Description: 商家币收取比率
 * @Project: beautiHouse
 * 
 */
public interface ICoinConfigureDao extends IBaseDao<CoinConfigure>{

}
