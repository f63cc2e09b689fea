/*
 * Spring repository bean that serves IOnlineTradeRecordDao by inheriting every operation from
 * BaseDao typed to OnlineTradeRecord, with no members of its own.
 */
package com.lanlador.beautiHouse.order.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.order.dao.IOnlineTradeRecordDao;
import com.lanlador.beautiHouse.order.model.OnlineTradeRecord;

import org.springframework.stereotype.Repository;

@Repository
public class OnlineTradeRecordDao extends BaseDao<OnlineTradeRecord> implements IOnlineTradeRecordDao{

}
