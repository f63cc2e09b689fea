/*
 * Delete-address result that carries only a status flag. The flag has no setter and defaults to
 * false.
 */
package com.android.app.beautyhouse.model;

/**
 * 删除地址返回
 */
public class DeleteAddressVo {
	private boolean status;

	public boolean isStatus() {
		return status;
	}

}
