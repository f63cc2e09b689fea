/*
 * Spring listener that turns each OrderDistributedEvent into an SMS telling the customer which
 * aunts were assigned. It checks the order, service name, aunt list, service date, address and
 * service-phone dictionary entry in that order, filling a key-value map as it goes. At the first
 * value that is missing it logs a warning and returns, so no partly filled message is sent. The
 * filled map goes to IMessageTemplateService for the text, which is then sent to the order
 * member's phone. Failures while building the template and while sending are caught and logged
 * rather than rethrown.
 */
package com.lanlador.mrchabo.order;

import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.service.ISystemDictionaryService;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;
import com.lanlador.communicate.shortmessage.ShortMessageTempleteType;
import com.lanlador.dictionary.Dictionary;
import com.lanlador.mrchabo.order.aunt.OrderAunt;
import com.bravobex.address.Address;
import com.bravobex.shortmessage.ShortMessageSendResult;
import com.bravobex.shortmessage.service.ShortMessageService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Repository;

/**
 * Being a Spring bean is what lets the context deliver OrderDistributedEvent to
 * onApplicationEvent.
 */
@Repository
public class OrderDistributedNotifyService implements ApplicationListener<OrderDistributedEvent> {
	private static Logger LOG = Logger.getLogger(OrderDistributedNotifyService.class);
	@Autowired
	private IAuntManagerService auntManagerService;
	@Autowired
	private IMessageTemplateService messageTemplateService;
	@Autowired
	private ISystemDictionaryService systemDictionaryService;
	@Resource
	private ShortMessageService yunPianShortMessageService;
	
	
	@Override
	public void onApplicationEvent(OrderDistributedEvent orderDistributedEvent) {
		OrderInfo order = orderDistributedEvent.getOrder();
		List<OrderAunt> distributedAuntList = orderDistributedEvent.getDistributedAuntList();
		
		// These keys are exactly what the template service receives, including the capital S in
		// ServicePhone, so template placeholders must match this spelling.
		Map<String, String> shortMessageKeyValueMap = new HashMap<String, String>();
		
		// 获取订单服务名称
		if (order == null) {
			LOG.warn("订单信息不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		ServiceCategory orderService = order.getService();
		if (orderService == null) {
			LOG.warn("订单服务不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		String serviceName = orderService.getServiceName();
		if (serviceName == null) {
			LOG.warn("服务名称不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		shortMessageKeyValueMap.put("serviceName", serviceName);
		
		// 获取派发阿姨的名称及电话
		if (distributedAuntList == null || distributedAuntList.size() == 0) {
			LOG.warn("订单派发的阿姨不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		
		StringBuffer distributeAuntNamePhones = new StringBuffer();
		// Each aunt is looked up by id for its name and phone. For example, aunts A with phone 1
		// and B with phone 2 yield "A(1),B(2)".
		for (OrderAunt orderAunt : distributedAuntList) {
			String auntId = orderAunt.getAuntId();
			AuntInfo aunt = auntManagerService.get(auntId);
			String auntName = aunt.getAuntName();
			String auntPhoneNumber = aunt.getPhone();
			// A separator goes in only once the buffer already holds an entry, so there is no
			// leading comma.
			if (distributeAuntNamePhones.length() != 0) {
				distributeAuntNamePhones.append(",");
			}
			distributeAuntNamePhones.append(auntName + "("+ auntPhoneNumber +")");
		}
		
		shortMessageKeyValueMap.put("auntNamePhones", distributeAuntNamePhones.toString());
		
		// 预约时间
		String orderServiceDate = order.getServiceDate();
		// isEmpty treats both null and "" as missing.
		if (StringUtils.isEmpty(orderServiceDate)) {
			LOG.warn("订单服务时间不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		shortMessageKeyValueMap.put("serviceTime", orderServiceDate);
		
		// 预约地址
		Address orderAddress = order.getNewAddress();
		if (orderAddress == null) {
			LOG.warn("订单服务地址不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		shortMessageKeyValueMap.put("serviceAddress", orderAddress.getName());
		
		// 客服电话号码
		SystemDictionary servicePhoneNumberDictionaryEntry = systemDictionaryService.get(Dictionary.ServicePhoneNumber.getId());
		String servicePhoneNumber = null;
		if (servicePhoneNumberDictionaryEntry != null) {
			servicePhoneNumber = servicePhoneNumberDictionaryEntry.getMemo();
		}
		if (StringUtils.isEmpty(servicePhoneNumber)) {
			LOG.warn("客服电话号码不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		shortMessageKeyValueMap.put("ServicePhone", servicePhoneNumber);
		
		// 获取订单已派发通知短信内容
		String message = null;
		// Any exception from building the template aborts the notification after logging, because
		// there is no fallback text to send.
		try {
			message = messageTemplateService.getMessage(ShortMessageTempleteType.DistributedOrderNotifyTemplete, shortMessageKeyValueMap);
		} catch (Exception e) {
			e.printStackTrace();
			LOG.warn("获取模版时出现错误，“订单已派发顾客通知短信”将不会被发送。详细信息："+e);
			return;
		}
		
		// 获取顾客电话号码
		MemberInfo customer = order.getMember();
		if (customer == null) {
			LOG.warn("顾客不能为空，“订单已派发顾客通知短信”将不会被发送。");
			return;
		}
		String customerPhone = customer.getPhone();
		
		// 发送短信
		try {
			// A false status means the provider refused the message, and getInfo gives the reason.
			// Exceptions thrown here are caught, so a failed send does not propagate back to the
			// event publisher.
			ShortMessageSendResult shortMessageResponseResult = yunPianShortMessageService.send(customerPhone, message);
			if (shortMessageResponseResult.getStatus()) {
				LOG.info("“订单已派发顾客通知短信”已正常发送。详细信息--接收端电话号码为："+ customerPhone + "，短消息内容为："+ message);
			} else {
				LOG.info("“订单已派发顾客通知短信”未正常发送，详细原因："+ shortMessageResponseResult.getInfo());
			}
		} catch (Exception e) {
			e.printStackTrace();
			LOG.warn("发送短信时出现错误，“订单已派发顾客通知短信”未正常发送。详细信息："+e, e);
		}
		
	}

}
