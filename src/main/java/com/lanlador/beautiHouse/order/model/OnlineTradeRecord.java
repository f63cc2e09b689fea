/*
 * Record of one online trade under an auto-increment id, storing the trade number and the raw
 * callback content. trade_no carries @PreciseQuery, which fits the lookup by trade number that
 * lets a callback be handled once.
 */
package com.lanlador.beautiHouse.order.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 在线交易记录（支付回调按交易号只处理一次）
 */
public class OnlineTradeRecord implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 交易号
	@PreciseQuery
	private String trade_no;

	// 回调内容
	private String content;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
