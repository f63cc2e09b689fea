/*
 * Service contract for OrderLog entries, adding nothing beyond IBaseService.
 */
package com.lanlador.beautiHouse.order.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.order.model.OrderLog;

public interface IOrderLogService extends IBaseService<OrderLog>{

}
