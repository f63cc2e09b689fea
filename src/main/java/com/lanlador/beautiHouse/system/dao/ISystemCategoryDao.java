package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.SystemCategory;

/**
 * 系统-模块-类目信息
 */
public interface ISystemCategoryDao  extends IBaseDao<SystemCategory> {

}
