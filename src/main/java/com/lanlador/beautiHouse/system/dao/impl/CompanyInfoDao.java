/*
 * Spring repository giving CompanyInfo records the CRUD behaviour of BaseDao, with no methods of
 * its own.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.ICompanyInfoDao;
import com.lanlador.beautiHouse.system.model.CompanyInfo;

import org.springframework.stereotype.Repository;

@Repository
public class CompanyInfoDao extends BaseDao<CompanyInfo> implements ICompanyInfoDao {

}
