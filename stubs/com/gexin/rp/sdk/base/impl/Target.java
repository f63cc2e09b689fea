// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): a push receiver.
package com.gexin.rp.sdk.base.impl;

public class Target {

	private String alias;

	public void setAppId(String appId) {
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}
}
