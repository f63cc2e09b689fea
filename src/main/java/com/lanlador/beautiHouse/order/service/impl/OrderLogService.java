/*
 * Spring service for OrderLog entries that adds nothing to BaseService; the only thing it supplies
 * is the injected IOrderLogDao, handed back from getDao.
 */
package com.lanlador.beautiHouse.order.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.order.dao.IOrderLogDao;
import com.lanlador.beautiHouse.order.model.OrderLog;
import com.lanlador.beautiHouse.order.service.IOrderLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderLogService extends BaseService<OrderLog> implements IOrderLogService{

	@Autowired
	private IOrderLogDao orderLogDao;

	@Override
	public IBaseDao<OrderLog> getDao() {
		return orderLogDao;
	}

}
