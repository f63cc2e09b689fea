package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.RoleCategoryInfo;

/**
 * 系统-模块-角色类目信息
 */
public interface IRoleCategoryInfoDao extends IBaseDao<RoleCategoryInfo>{

}
