/*
 * CompanyInfo data access that adds nothing beyond the inherited IBaseDao operations.
 */
package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.CompanyInfo;

public interface ICompanyInfoDao extends IBaseDao<CompanyInfo> {

}
