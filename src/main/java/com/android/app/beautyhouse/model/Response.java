/*
 * Generic call result with a status, a message and a raw List payload. All three are write-only in
 * this class.
 */
package com.android.app.beautyhouse.model;

import java.util.List;

/**
 * 接口返回
 */
public class Response {
	private boolean status;
	private String message;
	private List dataObject;

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setDataObject(List dataObject) {
		this.dataObject = dataObject;
	}

}
