/*
 * Service contract for OnlineTradeRecord that adds nothing to the generic IBaseService operations.
 */
package com.lanlador.beautiHouse.order.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.order.model.OnlineTradeRecord;

public interface IOnlineTradeRecordService extends IBaseService<OnlineTradeRecord>{

}
