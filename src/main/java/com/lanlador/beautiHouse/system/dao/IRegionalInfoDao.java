package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.RegionalInfo;

/**
 * 系统-模块-城市信息
 */

public interface IRegionalInfoDao  extends IBaseDao<RegionalInfo>{

}
