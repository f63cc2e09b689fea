/*
 * Serves a fixed list of personalised remark options at Service/getIndividuateRemarksItems,
 * written to the response body.
 */
package com.lanlador.mrchabo.service;

import com.lanlador.mrchabo.order.remarks.item.RemarksItem;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 服务控制器接口：获取个性化备注项列表
 */
@Controller
@RequestMapping("Service")
public class ServiceController {

	@RequestMapping("/getIndividuateRemarksItems")
	@ResponseBody
	public List<RemarksItem> getIndividuateRemarksItems(String userId, String serviceId) {
		// A new list is built on each call, holding the same six items with ids 1 to 6, whatever
		// userId and serviceId are.
		List<RemarksItem> remarksItemList = new ArrayList<RemarksItem>();
		remarksItemList.add(new RemarksItem(1, "干的好长期用"));
		remarksItemList.add(new RemarksItem(2, "上门前打个电话"));
		remarksItemList.add(new RemarksItem(3, "要干活麻利的阿姨"));
		remarksItemList.add(new RemarksItem(4, "我家有狗狗"));
		remarksItemList.add(new RemarksItem(5, "很久没打扫了"));
		remarksItemList.add(new RemarksItem(6, "重点打扫厨房"));
		return remarksItemList;
	}
}
