/*
 * Pairs a SystemCode status with a typed payload, so one return value carries both the outcome
 * code and the data.
 */
package com.bravobex.status;

import com.bravobex.system.code.SystemCode;

/**
 * 处理结果：状态代码及数据
 */
public class Result<T> {

	private SystemCode status;

	private T data;

	public Result() {
	}

	public SystemCode getStatus() {
		return status;
	}

	public void setStatus(SystemCode status) {
		this.status = status;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
