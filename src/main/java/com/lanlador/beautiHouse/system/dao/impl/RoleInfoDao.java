/*
 * Spring repository giving RoleInfo records the CRUD behaviour of BaseDao, with no own methods.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IRoleInfoDao;
import com.lanlador.beautiHouse.system.model.RoleInfo;

import org.springframework.stereotype.Repository;

@Repository
public class RoleInfoDao extends BaseDao<RoleInfo> implements IRoleInfoDao {

}
