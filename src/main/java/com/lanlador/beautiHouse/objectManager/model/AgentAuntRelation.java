/*
 * Links an agent id to an aunt id under an Integer key, with the linked AuntInfo also held as an
 * object beside the raw auntId.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 代理人与阿姨的关联关系
 */
public class AgentAuntRelation implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	private Integer id;

	// 代理人id
	@PreciseQuery
	private String agentId;

	// 阿姨id
	@PreciseQuery
	private String auntId;

	// 阿姨（与auntId同一列，只读）
	private AuntInfo aunt;

	/**
	 * Returns an Integer key, unlike the String ids of AgentInfo and CoinConfigure.
	 */
	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAuntId() {
		return auntId;
	}

	public void setAuntId(String auntId) {
		this.auntId = auntId;
	}

	public AuntInfo getAunt() {
		return aunt;
	}

	/**
	 * Does not touch auntId; the object and the id string are set separately.
	 */
	public void setAunt(AuntInfo aunt) {
		this.aunt = aunt;
	}
}
