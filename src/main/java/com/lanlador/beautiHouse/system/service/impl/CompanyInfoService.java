/*
 * Spring service for CompanyInfo whose operations all come from BaseService; getDao supplies the
 * injected ICompanyInfoDao, so those inherited operations act on company records.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.ICompanyInfoDao;
import com.lanlador.beautiHouse.system.model.CompanyInfo;
import com.lanlador.beautiHouse.system.service.ICompanyInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyInfoService extends BaseService<CompanyInfo> implements
		ICompanyInfoService {

	@Autowired
	private ICompanyInfoDao companyInfoDao;

	@Override
	public IBaseDao<CompanyInfo> getDao() {
		return companyInfoDao;
	}

}
