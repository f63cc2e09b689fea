/*
 * Holds one SystemCode as an operation's status; the no-argument constructor leaves it null until
 * setStatus is called.
 */
package com.bravobex.status;

import com.bravobex.system.code.SystemCode;

public class ProcessingResult {
	private SystemCode status;

	public ProcessingResult() {
	}

	public ProcessingResult(SystemCode status) {
		this.status = status;
	}

	public SystemCode getStatus() {
		return status;
	}

	public void setStatus(SystemCode status) {
		this.status = status;
	}
}
