/*
 * Declares the order service contract on top of IBaseService<OrderInfo>: creating, updating and
 * pricing orders, offline payment and marking orders paid, assigning aunts from OrderAunt lists,
 * pushing orders and messages to customer service and app users, cancelling, and paged or filtered
 * lookups. Many operations report their outcome as a Map, while saveDistributionInfo,
 * saveReDistributionInfo and cancelOrder may also throw Exception.
 */
package com.lanlador.beautiHouse.order.service;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.mrchabo.order.aunt.OrderAunt;
import com.lanlador.mrchabo.page.datagrid.Datagrid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public interface IOrderInfoService extends IBaseService<OrderInfo>{

	Map<String, Object> saveOrderAmount(OrderInfo entity);

	Map<String, Object> update(UserInfo userInfo, OrderInfo entity);

	Map<String, Object> addOrder(UserInfo user, OrderInfo entity);

	Map<String, Object> offlinePay(OrderInfo entity);

	Map<String, String> saveDistributionInfo(UserInfo user, ArrayList<OrderAunt> entity)
			throws Exception;

	/**
	 * Two overloads: this one takes no payStatus, the next one passes it explicitly; both take the
	 * trade type, the paid amount as a string and the trade record id.
	 */
	void updateOrderToPaidStatus(String orderId, String tradeType, String payAmount, Integer trade_id);
	
	void updateOrderToPaidStatus(String orderId, Integer payStatus, String tradeType, String payAmount, Integer trade_id);

	List<OrderInfo> getUnallocatedOrders(String location,Integer count);
	/**
	 *推送指定ID的订单给指定区域的客服
	 */
	String pushOrderToCustomerServicer(String params);
	
	/**
	 * 
	 * 下单付款完成后,推送消息至APP用户进行分配
	 */
	Map<String, String> sendPaymentCompletedMessage(String orderId);

	/**
	 * 推送分配完成信息到所有分配的阿姨,同时推送客服分配完成消息,和报表信息
	 * @param user
	 * @param entity
	 * @return
	 */
	Map<String, String> saveReDistributionInfo(UserInfo user, ArrayList<OrderAunt> entity) throws Exception;

	/**
	 * Overload of the String version that takes the order object and returns a boolean instead of
	 * a String.
	 */
	boolean pushOrderToCustomerServicer(OrderInfo params);

	Datagrid<OrderInfo> getPage(UserInfo user, Datagrid<OrderInfo> proc);

	List<OrderInfo> getList(String string, OrderInfo orderInfo);

	void changeOrderStatus(HttpSession session, OrderInfo orderInfo);

	Map<String, String> cancelOrder(String result) throws Exception;

	Page<OrderInfo> getPageBy(PageQuery<OrderInfo> pQuery,HttpServletRequest request);
}
