/*
 * Profile of an agent: a String id, a name and a phone number.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 代理人（业务员）档案
 */
public class AgentInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// id（rand()生成，同时作为企业号userid）
	@PreciseQuery
	private String id;

	// 姓名
	private String agentName;

	// 手机号
	private String phone;

	/**
	 * The id is a String, so ids compare as text: 0123 and 123 are different ids.
	 */
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
