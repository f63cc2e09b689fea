package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.RoleUserInfo;

/**
 * 系统-模块-角色用户信息
 */

public interface IRoleUserInfoDao extends IBaseDao<RoleUserInfo>{

}
