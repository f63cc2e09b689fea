// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): a message pushed to a list.
package com.gexin.rp.sdk.base.impl;

import com.gexin.rp.sdk.template.AbstractTemplate;

public class ListMessage {

	private AbstractTemplate data;

	public void setData(AbstractTemplate data) {
		this.data = data;
	}

	public AbstractTemplate getData() {
		return data;
	}

	public void setOffline(boolean offline) {
	}

	public void setOfflineExpireTime(long offlineExpireTime) {
	}
}
