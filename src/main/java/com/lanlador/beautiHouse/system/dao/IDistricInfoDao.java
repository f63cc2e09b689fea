package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.DistricInfo;

/**
 * 系统-模块-区域信息
 */

public interface IDistricInfoDao extends IBaseDao<DistricInfo>{

}
