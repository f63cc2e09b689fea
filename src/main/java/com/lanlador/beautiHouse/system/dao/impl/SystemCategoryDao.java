/*
 * Spring repository giving SystemCategory records the CRUD behaviour of BaseDao, with no methods
 * of its own.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.ISystemCategoryDao;
import com.lanlador.beautiHouse.system.model.SystemCategory;

import org.springframework.stereotype.Repository;

@Repository
public class SystemCategoryDao extends BaseDao<SystemCategory> implements ISystemCategoryDao {

}
