/*
 * Holds the count of all evaluations, the count of good ones and the good share as preformatted
 * text; the counts are primitive longs that start at 0, while goodPercent stays null until it is
 * set.
 */
package com.lanlador.beautiHouse.service.order.evaluation.bean.value;

/**
 * 服务评价统计：{totalCount, goodCount, goodPercent}
 */
public class EvaluationStatistics {

	private long totalCount;

	private long goodCount;

	private String goodPercent;

	public EvaluationStatistics() {
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public long getGoodCount() {
		return goodCount;
	}

	public void setGoodCount(long goodCount) {
		this.goodCount = goodCount;
	}

	public String getGoodPercent() {
		return goodPercent;
	}

	public void setGoodPercent(String goodPercent) {
		this.goodPercent = goodPercent;
	}
}
