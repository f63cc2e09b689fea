/*
 * Persistent model linking one aunt id to one service item id under an integer primary key; it
 * implements IBaseModel so the generic BaseDao used by AuntServiceRelationDao can store it.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

public class AuntServiceRelation implements IBaseModel {
	
	@NoMapping
	private static final long serialVersionUID = 1L;
	
	/**
	 * Neither constructor sets serviceEntity, and nothing here keeps it in step with serviceId.
	 */
	private ServiceCategory serviceEntity; // 阿姨与具体服务类型管理
	private Integer id; 				   // 主键
	private String auntId; 				   // 阿姨id
	private String serviceId; 			   // 具体服务项目id

	public AuntServiceRelation(){}
	/**
	 * Sets the key and both ids; serviceEntity stays null until its setter is called.
	 */
	public AuntServiceRelation(Integer id,String auntId, String serviceId){
		this.id = id;
		this.auntId = auntId;
		this.serviceId = serviceId;
	}
	
	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	public String getAuntId() {
		return auntId;
	}
	public void setAuntId(String auntId) {
		this.auntId = auntId;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public ServiceCategory getServiceEntity() {
		return serviceEntity;
	}
	public void setServiceEntity(ServiceCategory serviceEntity) {
		this.serviceEntity = serviceEntity;
	}
}
