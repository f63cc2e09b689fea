/*
 * Model for a top-up rule: a payment of chargeMoney grants giveMoney extra plus giveGlodCoin
 * coins, and isVisible controls display. The one-argument constructor fills only isVisible,
 * leaving the id, name and amounts null.
 */
package com.lanlador.beautiHouse.configurationManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * @Description: 充值策略配置（会员充值赠送）
 * @Project: beautiHouse
 */
public class TopUpPolicyConfiguration implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 项码（11位随机数字）
	@PreciseQuery
	private String id;

	// 配置名称
	private String configName;

	// 充值金额
	private Double chargeMoney;

	// 赠送金额
	private Double giveMoney;

	// 赠送金币
	private Integer giveGlodCoin;

	// 是否显示（1 显示）
	private Integer isVisible;

	/**
	 * Leaves every field null, including isVisible.
	 */
	public TopUpPolicyConfiguration() {
		super();
	}

	/**
	 * Sets only the visibility flag; the id, name, amounts and coin count stay null until their
	 * setters are called.
	 */
	public TopUpPolicyConfiguration(Integer isVisible) {
		super();
		this.isVisible = isVisible;
	}

	/**
	 * Returns the String id required by IBaseModel.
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

	public Double getChargeMoney() {
		return chargeMoney;
	}

	public void setChargeMoney(Double chargeMoney) {
		this.chargeMoney = chargeMoney;
	}

	public Double getGiveMoney() {
		return giveMoney;
	}

	public void setGiveMoney(Double giveMoney) {
		this.giveMoney = giveMoney;
	}

	public Integer getGiveGlodCoin() {
		return giveGlodCoin;
	}

	public void setGiveGlodCoin(Integer giveGlodCoin) {
		this.giveGlodCoin = giveGlodCoin;
	}

	public Integer getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(Integer isVisible) {
		this.isVisible = isVisible;
	}
}
