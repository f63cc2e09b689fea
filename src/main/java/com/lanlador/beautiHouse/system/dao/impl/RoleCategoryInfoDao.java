/*
 * Spring repository giving RoleCategoryInfo records the CRUD behaviour of BaseDao, and it adds no
 * methods of its own.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IRoleCategoryInfoDao;
import com.lanlador.beautiHouse.system.model.RoleCategoryInfo;

import org.springframework.stereotype.Repository;

@Repository
public class RoleCategoryInfoDao extends BaseDao<RoleCategoryInfo> implements IRoleCategoryInfoDao {

}
