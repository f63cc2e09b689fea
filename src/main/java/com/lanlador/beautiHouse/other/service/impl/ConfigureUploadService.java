/*
 * Spring service for ConfigureUploadFile records. Its getDao override returns the injected
 * IConfigureUploadDao, and getListData exposes the inherited list query under the name declared by
 * IConfigureUploadService.
 */
package com.lanlador.beautiHouse.other.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.other.dao.IConfigureUploadDao;
import com.lanlador.beautiHouse.other.model.ConfigureUploadFile;
import com.lanlador.beautiHouse.other.service.IConfigureUploadService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 配置图片信息
 */
@Service
public class ConfigureUploadService extends BaseService<ConfigureUploadFile> implements IConfigureUploadService {

	@Autowired
	private IConfigureUploadDao configureUploadDao;
	@Override
	public IBaseDao<ConfigureUploadFile> getDao() {
		return configureUploadDao;
	}
	/**查询配置文件信息*/
	@Override
	public List<ConfigureUploadFile> getListData() {
		// Passes no filter to the inherited getList, so the result is whatever that base method
		// returns for this entity type.
		return getList();
	}
	

}
