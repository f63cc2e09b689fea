package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.RoleInfo;

/**
 * 系统-模块-角色信息
 */

public interface IRoleInfoDao extends IBaseDao<RoleInfo>{

}
