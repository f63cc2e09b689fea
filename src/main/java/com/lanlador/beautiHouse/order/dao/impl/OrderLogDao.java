/*
 * Spring repository bean that gives OrderLog its data access entirely through BaseDao typed to
 * OrderLog, with no members of its own.
 */
package com.lanlador.beautiHouse.order.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.order.dao.IOrderLogDao;
import com.lanlador.beautiHouse.order.model.OrderLog;

import org.springframework.stereotype.Repository;

@Repository
public class OrderLogDao extends BaseDao<OrderLog> implements IOrderLogDao{

}
