/*
 * JSON view of an aunt that extends ServicerVO with an order worker status and a work number; null
 * fields are left out of serialized output.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.bravobex.order.worker.status.OrderWorkerStatus;
import com.bravobex.people.servicer.ServicerVO;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AuntVO extends ServicerVO{

	private OrderWorkerStatus orderWorkerStatus;
	
	private String workNumber;
			
	public OrderWorkerStatus getOrderWorkerStatus() {
		return orderWorkerStatus;
	}

	public void setOrderWorkerStatus(OrderWorkerStatus orderWorkerStatus) {
		this.orderWorkerStatus = orderWorkerStatus;
	}

	public String getWorkNumber() {
		return workNumber;
	}

	public void setWorkNumber(String workNumber) {
		this.workNumber = workNumber;
	}

	/**
	 * 转为阿姨档案（只带id）
	 */
	@Override
	public AuntInfo toPersist() {
		// Only the inherited id is copied, so status, work number and all other fields are dropped
		// from the returned AuntInfo.
		AuntInfo auntInfo = new AuntInfo();
		auntInfo.setId(getId());
		return auntInfo;
	}
	
	
	
}
