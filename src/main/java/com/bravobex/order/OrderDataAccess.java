/*
 * Data access contract for orders that extends the generic DataAccess for OrderInfo. It adds
 * offset paging by user, two forms of reduced page, and lookup by customer phone.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.dao.DataAccess;
import com.bravobex.page.ReducedPage;

import java.util.List;

public interface OrderDataAccess extends DataAccess<OrderInfo> {

	List<OrderInfo> getList(String userId, Integer pageNo, Integer pageSize);
	
	ReducedPage<OrderInfo> getReducedPage(Integer next_page_Index, OrderInfo condition);
	
	ReducedPage<OrderInfo> getReducedPage(Integer next_page_Index, String worker_id, Integer order_status_code);

	List<OrderInfo> getByCustomerPhone(String customerPhone);
	

}
