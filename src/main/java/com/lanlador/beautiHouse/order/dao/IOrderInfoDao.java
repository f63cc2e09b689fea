/*
 * Declares data access for OrderInfo: the inherited IBaseDao operations, a paged search driven by
 * a Datagrid's filter, and a list query that takes a string and a filter order.
 */
package com.lanlador.beautiHouse.order.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.mrchabo.page.datagrid.Datagrid;

import java.util.List;

public interface IOrderInfoDao extends IBaseDao<OrderInfo>{
	
	public Datagrid<OrderInfo> getPage(UserInfo customerServer, Datagrid<OrderInfo> datagrid);
	public List<OrderInfo> getList(String hql, OrderInfo filter);
	
}
