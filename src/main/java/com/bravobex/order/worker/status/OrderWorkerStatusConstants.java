/*
 * Fixed set of order-worker statuses, each paired with an integer id from 1 to 7 in declaration
 * order.
 */
package com.bravobex.order.worker.status;

public enum OrderWorkerStatusConstants
{
	REJECTED(1), //拒單
	ACCEPTED(2), //接單
	STARTED(3),
	ARRIVED(4), //已到達
	IN_SERVICE(5), //在小時工服務到完成服務之間
	SERVICES_COMPLETED(6), //服務完成
	UNRESPONSIVE_ORDER(7), //没有人接单的订单
	;
	
	private int id;

	OrderWorkerStatusConstants(int id)
	{
		this.id = id;
	}

	public int getId() 
	{
		return id;
	}
}
