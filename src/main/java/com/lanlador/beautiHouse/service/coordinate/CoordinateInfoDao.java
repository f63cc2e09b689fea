package com.lanlador.beautiHouse.service.coordinate;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;

import org.springframework.stereotype.Repository;

/**
 * 轨迹接口实现
 */
@Repository
public class CoordinateInfoDao extends BaseDao<CoordinateInfo> implements ICoordinateInfoDao {


	
}
