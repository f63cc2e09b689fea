/*
 * JSON-facing form of a status-log row that holds the order, worker (as aunt) and status as value
 * objects and leaves null fields out of serialized output. toPersist maps it back to an
 * OrderWorkerStatusLog entity, the reverse of the entity's toVO.
 */
package com.bravobex.order.worker.status.log;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.AuntVO;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.OrderVO;
import com.bravobex.order.worker.status.OrderWorkerStatus;
import com.bravobex.order.worker.status.OrderWorkerStatusValue;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderWorkerStatusLogVO implements Persistable
{
	private AuntVO aunt;
	
	private Date createTime;
	
	private Integer id;
	
	private OrderVO order;
	
	private OrderWorkerStatusValue orderWorkerStatus;
	
	public Integer getId() 
	{
		return id;
	}

	public void setId(Integer id) 
	{
		this.id = id;
	}

	public OrderVO getOrder() 
	{
		return order;
	}

	public void setOrder(OrderVO order) 
	{
		this.order = order;
	}

	public AuntVO getAunt() 
	{
		return aunt;
	}

	public void setAunt(AuntVO aunt) 
	{
		this.aunt = aunt;
	}

	public OrderWorkerStatusValue getOrderWorkerStatus() 
	{
		return orderWorkerStatus;
	}

	public void setOrderWorkerStatus(OrderWorkerStatusValue orderWorkerStatus) 
	{
		this.orderWorkerStatus = orderWorkerStatus;
	}
	
	public Date getCreateTime() 
	{
		return createTime;
	}

	public void setCreateTime(Date createTime) 
	{
		this.createTime = createTime;
	}
	
	@Override
	public Valueable toPersist()
	{
		// Each nested value converts itself through toPersist, and a cast throws
		// ClassCastException if that conversion returns another type; null parts stay unset on the
		// entity.
		OrderWorkerStatusLog log = new OrderWorkerStatusLog();
		log.setId(id);
		if (order != null)
		{
			log.setOrder((OrderInfo)order.toPersist());
		}
		if (aunt != null)
		{
			log.setWorker((AuntInfo)aunt.toPersist());
		}
		if (orderWorkerStatus != null)
		{
			log.setOrderWorkerStatus((OrderWorkerStatus)orderWorkerStatus.toPersist());
		}
		// createTime is copied across, but the entity's column is not insertable, so a new insert
		// takes the database time instead.
		log.setCreateTime(createTime);
		return log;
	}
}
