/*
 * Serves order pages and JSON endpoints under /order. The create and update endpoints take the
 * logged-in user from the "user" session attribute. Incoming OrderVO bodies are turned into Order
 * objects with toPersist and handed to OrderService, and its Response is returned as JSON. The two
 * getPage endpoints load the full matching list from the service, convert it to OrderVO with
 * ListUtils, and wrap it in a Pager whose total is the list size.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.bravobex.pagination.Pager;
import com.bravobex.status.Response;
import com.bravobex.util.ListUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.SessionAttributes;

@Controller
@RequestMapping("order")
@SessionAttributes("user")
public class OrderController {

	@Autowired
	private OrderService orderService;
	
	@RequestMapping(method=RequestMethod.POST,value = "create")
	@ResponseBody
	public Response crerate(@RequestBody OrderVO order,  @ModelAttribute("user")UserInfo customerCarer){
		return orderService.saveCustomerAddressOrder( (Order) order.toPersist(), customerCarer);
	}
	
	@RequestMapping(method=RequestMethod.POST,value = "updateOrder")
	@ResponseBody
	public Response updateOrder(@RequestBody OrderVO order, @ModelAttribute("user")UserInfo customerCarer){
		return orderService.updateCustomerAddressOrder((Order) order.toPersist(), customerCarer);
	}
	
	@RequestMapping(value = "/visit/index")
	public String getVisitIndex(){
		return "/orderManager/visit";
	}
	
	@RequestMapping( value = "/unsuccessful/index")
	public String getUnsuccessfulIndex(){
		return "/orderManager/unsuccessful";
	}
	
	@RequestMapping(method=RequestMethod.POST,value = "/visit/getPage")
	@ResponseBody
	public Pager<OrderVO> getPage(Integer curPage,  String id){
		OrderInfo orderInfo = new OrderInfo();
		if (id != null && !id.equals("")) {
			orderInfo.setId(id);
		}
		Pager<OrderVO> pager = new Pager<>();
		List<OrderInfo> list = orderService.get(orderInfo);
		List<OrderVO> data = new ListUtils<OrderVO>().toVOList(list);
		pager.setCurPage(curPage);
		pager.setData(data);
		pager.setSuccess(true);
		pager.setTotalRows(data.size());
		return pager;
	}
	
	@RequestMapping(method=RequestMethod.POST,value = "/unsuccessful/getPage")
	@ResponseBody
	public Pager<OrderVO> getUnsuccessfulOrders(Integer curPage, String customerPhone) {
		OrderInfo orderInfo = new OrderInfo();
		
		orderInfo.setIsOrdered(false);
		List<OrderInfo> list = orderService.get(orderInfo);
				
		if (customerPhone != null && !customerPhone.equals("")) {

			list = orderService.getByCustomerPhone(customerPhone);
		}
		Pager<OrderVO> pager = new Pager<>();
		List<OrderVO> data = new ListUtils<OrderVO>().toVOList(list);
		pager.setCurPage(curPage);
		pager.setData(data);
		pager.setSuccess(true);
		pager.setTotalRows(data.size());
		return pager;
	}
}
