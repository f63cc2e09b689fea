/*
 * Spring repository giving RegionalInfo records the CRUD behaviour of BaseDao, with no methods of
 * its own.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IRegionalInfoDao;
import com.lanlador.beautiHouse.system.model.RegionalInfo;

import org.springframework.stereotype.Repository;

@Repository
public class RegionalInfoDao extends BaseDao<RegionalInfo> implements IRegionalInfoDao {

}
