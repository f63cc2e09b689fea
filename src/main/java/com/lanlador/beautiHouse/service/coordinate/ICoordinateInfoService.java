/*
 * Service contract for CoordinateInfo: the inherited base operations plus one explicit save
 * method.
 */
package com.lanlador.beautiHouse.service.coordinate;

import com.lanlador.beautiHouse.base.service.IBaseService;

/**
 * 经纬度轨迹接口
 */
public interface ICoordinateInfoService extends IBaseService<CoordinateInfo> {

	void saveCoordinateInfo(CoordinateInfo coordinate);

}
