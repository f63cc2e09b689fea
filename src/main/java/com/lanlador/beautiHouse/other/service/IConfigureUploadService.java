package com.lanlador.beautiHouse.other.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.other.model.ConfigureUploadFile;

import java.util.List;

/**
 * 配置上传文件
 */
public interface IConfigureUploadService extends IBaseService<ConfigureUploadFile> {

	/**查询配置文件信息*/
	List<ConfigureUploadFile> getListData();
}
