/*
 * Handles an order's visit record. detail renders the reason view, save and edit write an
 * OrderVisitRecord built from request parameters, and getRecord looks one up by order id. save
 * also marks the linked OrderInfo as visited once the record is stored, while edit leaves that
 * flag untouched. Both writes always answer with status true.
 */
package com.bravobex.order.visit;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.service.impl.OrderInfoService;
import com.bravobex.status.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("order/visit/record")
public class OrderVisitRecordController {

	@Autowired
	private OrderInfoService orderInfoServicer;

	@Autowired
	private OrderVisitRecordService orderVisitRecordServicer;

	/**
	 * Passes orderId and action through to the reason view; nothing is loaded or checked here.
	 */
	@RequestMapping("/detail")
	public ModelAndView detail(String orderId,String action) {
		ModelAndView mv = new ModelAndView("/orderManager/reason");
		mv.addObject("orderId", orderId);
		mv.addObject("action", action);
		return mv;
	}

	@RequestMapping(method = RequestMethod.POST, value = "save")
	@ResponseBody
	public Response save(String orderId, String isSatisfied, String reason) {
		Response response = new Response();
		OrderVisitRecord record = new OrderVisitRecord();
		// An unknown orderId leaves the record without an order, but the record is still saved
		// below.
		OrderInfo order = orderInfoServicer.get(orderId);
		if (order != null) {
			record.setOrderInfo(order);
		}
		// Only the exact, case-sensitive string "true" counts as satisfied. null, "TRUE" or "1"
		// all give false.
		if (isSatisfied != null && isSatisfied.equals("true")) {
			record.setIsSatisfied(true);
		} else {
			record.setIsSatisfied(false);
		}
		record.setReason(reason);
		orderVisitRecordServicer.save(record);
		// isVisited is set only when the order was found, and only after the record save has
		// returned.
		if (order != null) {
			order.setIsVisited(true);
			orderInfoServicer.update(order);
		}
		response.setStatus(true);
		response.setMessage("保存成功。");
		response.setData(record);
		return response;
	}

	@RequestMapping(method = RequestMethod.POST, value = "edit")
	@ResponseBody
	public Response edit(String orderId, String isSatisfied, String reason, Integer id) {
		Response response = new Response();
		// Builds a new object rather than loading the stored one, so update receives just the id,
		// order link, satisfaction flag and reason set here.
		OrderVisitRecord record = new OrderVisitRecord();
		record.setId(id);
		OrderInfo order = orderInfoServicer.get(orderId);
		if (order != null) {
			record.setOrderInfo(order);
		}
		if (isSatisfied != null && isSatisfied.equals("true")) {
			record.setIsSatisfied(true);
		} else {
			record.setIsSatisfied(false);
		}
		record.setReason(reason);
		orderVisitRecordServicer.update(record);
		response.setStatus(true);
		response.setMessage("修改成功。");
		response.setData(record );
		return response;
	}

	@RequestMapping(method = RequestMethod.POST, value = "getRecord")
	@ResponseBody
	public Response getRecord(String orderId) {
		Response response = new Response();
		// A missing record and an unknown order both end in the same failure response.
		OrderVisitRecord record = orderVisitRecordServicer.getByOrderId(orderId);
		if (record != null) {
			response.setStatus(true);
			response.setData(record);
		} else {
			response.setStatus(false);
			response.setMessage("订单号不存在！");
		}
		return response;
	}
}
