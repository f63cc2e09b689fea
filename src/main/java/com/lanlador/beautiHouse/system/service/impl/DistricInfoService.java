/*
 * Spring service for DistricInfo whose operations all come from BaseService; getDao supplies the
 * injected IDistricInfoDao, so those inherited operations act on district records.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IDistricInfoDao;
import com.lanlador.beautiHouse.system.model.DistricInfo;
import com.lanlador.beautiHouse.system.service.IDistricInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DistricInfoService extends BaseService<DistricInfo> implements
		IDistricInfoService {

	@Autowired
	private IDistricInfoDao districInfoDao;

	@Override
	public IBaseDao<DistricInfo> getDao() {
		return this.districInfoDao;
	}
}
