/*
 * Spring service for OnlineTradeRecord entities that adds nothing to BaseService; the only thing
 * it supplies is the injected IOnlineTradeRecordDao, handed back from getDao.
 */
package com.lanlador.beautiHouse.order.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.order.dao.IOnlineTradeRecordDao;
import com.lanlador.beautiHouse.order.model.OnlineTradeRecord;
import com.lanlador.beautiHouse.order.service.IOnlineTradeRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OnlineTradeRecordService extends BaseService<OnlineTradeRecord>implements
		IOnlineTradeRecordService {

	@Autowired
	private IOnlineTradeRecordDao OnlineTradeRecordDao;

	@Override
	public IBaseDao<OnlineTradeRecord> getDao() {
		return OnlineTradeRecordDao;
	}

}
