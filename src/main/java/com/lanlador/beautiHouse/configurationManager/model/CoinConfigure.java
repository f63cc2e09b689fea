/*
 * Model for a rate at which a number of coins converts to a cash amount, with a configuration name
 * and a String id.
 */
package com.lanlador.beautiHouse.configurationManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * @Description: 商家币收取比率（金币兑换现金）
 * @Project: beautiHouse
 */
public class CoinConfigure implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 项码（11位随机数字）
	@PreciseQuery
	private String id;

	// 配置名称
	private String configName;

	// 金币数
	private Integer giveCoin;

	// 兑换金额
	private Double cash;

	/**
	 * Returns a String id for IBaseModel, whereas models such as AgentAuntRelation return an
	 * Integer.
	 */
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public Integer getGiveCoin() {
		return giveCoin;
	}

	public void setGiveCoin(Integer giveCoin) {
		this.giveCoin = giveCoin;
	}

	public Double getCash() {
		return cash;
	}

	public void setCash(Double cash) {
		this.cash = cash;
	}
}
