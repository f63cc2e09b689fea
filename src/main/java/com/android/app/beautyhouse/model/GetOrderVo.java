/*
 * One page of orders. parserHuoDListXML sets this list to the same ArrayList it appends to, so the
 * two share their contents.
 */
package com.android.app.beautyhouse.model;

import java.util.ArrayList;

/**
 * 订单分页返回
 */
public class GetOrderVo {
	private ArrayList<OrderDetailVo> list;

	public ArrayList<OrderDetailVo> getList() {
		return list;
	}

	public void setList(ArrayList<OrderDetailVo> list) {
		this.list = list;
	}

}
