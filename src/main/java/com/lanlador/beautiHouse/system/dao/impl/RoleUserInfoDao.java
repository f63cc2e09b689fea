/*
 * Spring repository giving RoleUserInfo records the CRUD behaviour of BaseDao, with no methods of
 * its own.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IRoleUserInfoDao;
import com.lanlador.beautiHouse.system.model.RoleUserInfo;

import org.springframework.stereotype.Repository;

@Repository
public class RoleUserInfoDao extends BaseDao<RoleUserInfo> implements IRoleUserInfoDao {

}
