/*
 * Business service contract for orders, built on the generic BusinessService for OrderInfo. It
 * covers paged and reduced-page reads by user or worker, saving an order's status with parameters,
 * and creating and updating orders with a customer address on behalf of a user. It also declares a
 * phone lookup and an address cleanup operation.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.bravobex.page.ReducedPage;
import com.bravobex.service.BusinessService;
import com.bravobex.status.Response;

import java.util.List;

public interface OrderService extends BusinessService<OrderInfo>{
	
	Response getPage(String userId, String startDateTime, Integer pageNumber, Integer pageSize, Integer orderStatusCode);
	
	Response getReducedPage(String workerId, String orderStatusCode, Integer nextPageIndex, Integer pageNumber);
	
	ReducedPage<OrderInfo> getReducedPage(Integer nextPageIndex, String workerId, Integer orderStatusCode);
	
	Response save(String orderId, String status, OrderParametersVO orderParameters);


	Response saveCustomerAddressOrder(Order order, UserInfo customerCarer);
	
	Response updateCustomerAddressOrder(Order order, UserInfo customerCarer);
	
	List<OrderInfo> getByCustomerPhone(String customerPhone);
	
	
	void clearUpOrderAddress();
}
