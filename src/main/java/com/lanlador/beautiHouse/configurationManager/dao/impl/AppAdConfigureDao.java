package com.lanlador.beautiHouse.configurationManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.configurationManager.dao.IAppAdConfigureDao;
import com.lanlador.beautiHouse.configurationManager.model.AppAdConfigure;

import org.springframework.stereotype.Repository;

/**
 * @Description: APP广告配置
 * @Project: beautiHouse
 * 
 */
@Repository
public class AppAdConfigureDao extends BaseDao<AppAdConfigure> implements IAppAdConfigureDao{

}
