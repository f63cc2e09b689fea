/*
 * Spring repository giving DistricInfo records the CRUD behaviour of BaseDao, with no methods of
 * its own.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IDistricInfoDao;
import com.lanlador.beautiHouse.system.model.DistricInfo;

import org.springframework.stereotype.Repository;

@Repository
public class DistricInfoDao extends BaseDao<DistricInfo> implements IDistricInfoDao{

}
