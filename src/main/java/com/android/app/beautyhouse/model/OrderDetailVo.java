/*
 * Serializable value object grouping an order's id, state, error code, service time, address,
 * service item, a list of server entries and the next page number, with plain getters and setters
 * only.
 */
package com.android.app.beautyhouse.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单通用Vo
 */
public class OrderDetailVo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 阿姨信息集合
	 */
	private ArrayList<ServersVo> servers;
	/**
	 * 下一页页码
	 */
	private int next;
	/**
	 * 订单ID
	 */
	private String orderId;
	/**
	 * 地址信息
	 */
	private AddressData addressData;
	
	/**
	 * 具体服务项
	 */
	private ServiceItemVo serviceItemVo;
	
	/**
	 * 状态
	 */
	private String state;
	/**
	 * 错误码
	 */
	private int code;
	/**
	 * 服务时间
	 */
	private String service_time;

	public ArrayList<ServersVo> getServers() {
		return servers;
	}

	public void setServers(ArrayList<ServersVo> servers) {
		this.servers = servers;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * next is a primitive int, so it reads 0 when never set, for instance when the source data
	 * lacks it.
	 */
	public int getNext() {
		return next;
	}

	public void setNext(int next) {
		this.next = next;
	}
	

	public AddressData getAddressData() {
		return addressData;
	}

	public void setAddressData(AddressData addressData) {
		this.addressData = addressData;
	}
	
	public ServiceItemVo getServiceItemVo() {
		return serviceItemVo;
	}

	public void setServiceItemVo(ServiceItemVo serviceItemVo) {
		this.serviceItemVo = serviceItemVo;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * code is also a primitive int defaulting to 0, which cannot be told apart from an explicit 0.
	 */
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * Accessor names keep the underscore of service_time to match the field exactly.
	 */
	public String getService_time() {
		return service_time;
	}

	public void setService_time(String service_time) {
		this.service_time = service_time;
	}
	

}
