/*
 * Declares the data-access contract for OnlineTradeRecord entities and adds nothing beyond what
 * IBaseDao declares.
 */
package com.lanlador.beautiHouse.order.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.order.model.OnlineTradeRecord;

public interface IOnlineTradeRecordDao extends IBaseDao<OnlineTradeRecord>{

}
