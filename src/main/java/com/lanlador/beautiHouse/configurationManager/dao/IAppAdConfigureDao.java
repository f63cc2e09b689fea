package com.lanlador.beautiHouse.configurationManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.configurationManager.model.AppAdConfigure;

/** 
 * @Description: APP广告配置
 * @Project: beautiHouse
 * 
 */
public interface IAppAdConfigureDao extends IBaseDao<AppAdConfigure>{

}
