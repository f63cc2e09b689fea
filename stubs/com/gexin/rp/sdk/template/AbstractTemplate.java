// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): what every template holds.
package com.gexin.rp.sdk.template;

public abstract class AbstractTemplate {

	private String transmissionContent;

	public void setAppId(String appId) {
	}

	public void setAppkey(String appkey) {
	}

	public void setTransmissionType(int transmissionType) {
	}

	public void setTransmissionContent(String transmissionContent) {
		this.transmissionContent = transmissionContent;
	}

	public String getTransmissionContent() {
		return transmissionContent;
	}
}
