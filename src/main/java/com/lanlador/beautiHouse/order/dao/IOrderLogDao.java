/*
 * Declares the data-access contract for OrderLog entities with only the IBaseDao operations.
 */
package com.lanlador.beautiHouse.order.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.order.model.OrderLog;

public interface IOrderLogDao extends IBaseDao<OrderLog>{

}
