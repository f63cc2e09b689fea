/*
 * Answers the accepted-orders page with a view name and its list request with a page built in
 * memory: fifty identical orders (id 1, the same aunt name, work number and order id). The page
 * metadata reports index 1, size 10, five pages and a total of 50, while all fifty rows sit in the
 * data list.
 */
package com.bravobex.customer.service;

import com.lanlador.beautiHouse.base.model.Page;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("acceptedOrders")
public class AcceptedOrdersController {
	
	@RequestMapping(method = RequestMethod.GET, value = "index")
	public String getIndex(){
		// Resolved as a view name because the method has no @ResponseBody.
		return "/customerService/acceptedOrders";
	}
	
    @RequestMapping("list")
    @ResponseBody
    public Page<AcceptedOrderVO> getList() {
	Page<AcceptedOrderVO> page = new Page<AcceptedOrderVO>();
	List<AcceptedOrderVO> list = new ArrayList<AcceptedOrderVO>();
	for (int i = 0; i < 50; i++) {
	    AcceptedOrderVO acceptedOrder = new AcceptedOrderVO();
	    acceptedOrder.setId(1);
	    acceptedOrder.setAuntName("test");
	    acceptedOrder.setAuntWorkNumber("111");
	    acceptedOrder.setOrderId("123456789");
	    list.add(acceptedOrder);
	}
	page.setData(list);
	page.setTotalPage(5L);
	page.setPageIndex(1);
	page.setPageSize(10);
	page.setTotal(50L);
	return page;
    }
}
