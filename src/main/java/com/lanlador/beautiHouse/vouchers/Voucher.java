/*
 * Voucher row with an amount in money, the owning member's String id in ownerId (the only filter
 * field marked @PreciseQuery), a creation Date and a status that references a SystemDictionary
 * entry.
 */
package com.lanlador.beautiHouse.vouchers;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

import java.util.Date;

/**
 * 代金券
 */
public class Voucher implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	private Integer id;

	// 创建时间
	private Date createTime;

	// 金额
	private Double money;

	// 所属会员id
	@PreciseQuery
	private String ownerId;

	// 状态（数据字典）
	private SystemDictionary status;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Double getMoney() {
		return money;
	}

	/**
	 * Boxed Double, so an unset amount stays null rather than 0.0.
	 */
	public void setMoney(Double money) {
		this.money = money;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public SystemDictionary getStatus() {
		return status;
	}

	/**
	 * Takes a dictionary entry; new SystemDictionary(id) is enough to point at a fixed status id.
	 */
	public void setStatus(SystemDictionary status) {
		this.status = status;
	}
}
