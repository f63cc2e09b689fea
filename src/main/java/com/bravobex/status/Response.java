/*
 * Holds the reply to an API call as a status flag, a message and a data payload of any type,
 * filled through setters; the one-argument constructor presets only the status.
 */
package com.bravobex.status;

/**
 * 接口应答：{status, message, data}
 */
public class Response {

	private Boolean status;

	private String message;

	private Object data;

	public Response() {
	}

	public Response(Boolean status) {
		this.status = status;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
