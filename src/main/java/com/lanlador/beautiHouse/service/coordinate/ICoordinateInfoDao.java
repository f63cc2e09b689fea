package com.lanlador.beautiHouse.service.coordinate;

import com.lanlador.beautiHouse.base.dao.IBaseDao;

/**
 *  经纬度接口
 */
public interface ICoordinateInfoDao extends IBaseDao<CoordinateInfo> {

}
