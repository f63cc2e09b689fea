/*
 * Spring service for CoordinateInfo. It supplies the injected ICoordinateInfoDao to BaseService
 * through getDao and adds saveCoordinateInfo. That method logs at debug level and then writes the
 * entity through the DAO's saveOrUpdate.
 */
package com.lanlador.beautiHouse.service.coordinate;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.order.service.impl.OrderInfoService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 坐标信息 service
 */
@Service
public class CoordinateInfoService extends BaseService<CoordinateInfo> implements ICoordinateInfoService {

	@Autowired
	private ICoordinateInfoDao coordinateInfoDao;
	/**
	 * The logger is obtained under the OrderInfoService class name, so its output follows that
	 * logger's configuration.
	 */
	private Logger log = Logger.getLogger(OrderInfoService.class);
	@Override
	public IBaseDao<CoordinateInfo> getDao() {
		return coordinateInfoDao;
	}
	@Override
	public void saveCoordinateInfo(CoordinateInfo entity) {
		log.debug("/n保存坐标信息");
		// Calls the DAO directly instead of going through an inherited service method.
		coordinateInfoDao.saveOrUpdate(entity);
	}
	

	

}
