/*
 * Order value object that Jackson serialises without null fields. toPersist turns it into the
 * Order type that OrderServicer's customer-service methods accept, converting nested address,
 * customer and platform VOs through their own toPersist.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.member.model.Customer;
import com.lanlador.beautiHouse.objectManager.model.AuntVO;
import com.lanlador.beautiHouse.objectManager.model.ServiceVO;
import com.lanlador.beautiHouse.system.model.vo.SystemDictionary;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bravobex.address.Address;
import com.bravobex.address.AddressVO;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.src.platform.SrcPlatform;
import com.bravobex.order.src.platform.SrcPlatformVO;
import com.bravobex.order.worker.bean.value.OrderWorker;
import com.bravobex.people.customer.CustomerVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 订单VO
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderVO implements Persistable {
	/**
	 * Used only to log a service_time that cannot be parsed.
	 */
	private static  Logger LOGGER = Logger.getLogger(OrderVO.class);
	private AddressVO address;
	private CustomerVO customer;
	private String id;
	private Boolean isVisited;//客服是否已经收取订单
	private ServiceVO item;
	private String orderDateTime;
	private List<OrderWorker> orderWorkers;
	private String quotedPrice;
	private String reason;
	private String remarks;
	private List<AuntVO> servers;
	/**
	 * Text in "yyyy-MM-dd HH:mm:ss" form; toPersist parses it into the order's service timestamp.
	 */
	private String service_time;
	private SrcPlatformVO srcPlatform;
	private SystemDictionary status;
	public List<OrderWorker> getOrderWorkers() {
		return orderWorkers;
	}
	public void setOrderWorkers(List<OrderWorker> orderWorkers) {
		this.orderWorkers = orderWorkers;
	}
	public ServiceVO getItem() {
		return item;
	}
	public void setItem(ServiceVO item) {
		this.item = item;
	}
	public String getService_time() {
		return service_time;
	}
	public void setService_time(String service_time) {
		this.service_time = service_time;
	}
	public AddressVO getAddress() {
		return address;
	}
	public void setAddress(AddressVO address) {
		this.address = address;
	}
	public SystemDictionary getStatus() {
		return status;
	}
	public void setStatus(SystemDictionary status) {
		this.status = status;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public List<AuntVO> getServers() {
		return servers;
	}
	public void setServers(List<AuntVO> servers) {
		this.servers = servers;
	}
	public CustomerVO getCustomer() {
		return customer;
	}
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}
	
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public SrcPlatformVO getSrcPlatform() {
		return srcPlatform;
	}
	public void setSrcPlatform(SrcPlatformVO srcPlatform) {
		this.srcPlatform = srcPlatform;
	}
	public String getOrderDateTime() {
		return orderDateTime;
	}
	public void setOrderDateTime(String orderDateTime) {
		this.orderDateTime = orderDateTime;
	}
	
	@Override
	public Valueable toPersist() {
		Order order = new Order();
		order.setId(id);
		order.setIsVisited(isVisited);
		order.setQuotedPrice(quotedPrice);
		order.setReason(reason);
		ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
		// A set item becomes a one-element list of its id paired with 1; a null item leaves the
		// list empty, which the customer-service save and update reject.
		if (item != null)
				orderItems.add(new OrderItem(item.getId(),1));
		order.setOrderItems(orderItems);
		// Parsed in the JVM default time zone, so "2000-01-01 08:00:00" gives different
		// milliseconds on hosts in different zones.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if (service_time != null)
			order.setServiceTimestamp(simpleDateFormat.parse(service_time).getTime());
		} catch (ParseException e) {
			LOGGER.warn("日期解析出错", e);
			e.printStackTrace();
		}
		// Each nested VO's toPersist result is cast to the type Order expects.
		if (address != null)
		order.setAddress((Address) address.toPersist());
		if (customer != null)
		order.setCustomer((Customer) customer.toPersist());
		if (srcPlatform != null)
		order.setSrcPlatform((SrcPlatform) srcPlatform.toPersist());
		order.setRemarks(remarks);
		return order;
	}
	@Override
	public String toString() {
		return "OrderVO [id=" + id + ", item=" + item + ", service_time=" + service_time + ", address=" + address
				+ ", status=" + status + ", servers=" + servers + ", customer=" + customer + ", remarks=" + remarks
				+ "]";
	}
	public Boolean getIsVisited() {
		return isVisited;
	}
	public void setIsVisited(Boolean isVisited) {
		this.isVisited = isVisited;
	}
	public String getQuotedPrice() {
		return quotedPrice;
	}
	public void setQuotedPrice(String quotedPrice) {
		this.quotedPrice = quotedPrice;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
}
