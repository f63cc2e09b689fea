// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): a notification
// (title and text) with a pass-through payload.
package com.gexin.rp.sdk.template;

public class NotificationTemplate extends AbstractTemplate {

	private String title;
	private String text;
	private String logo;
	private String logoUrl;
	private boolean isRing;
	private boolean isVibrate;
	private boolean isClearable;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setIsRing(boolean isRing) {
		this.isRing = isRing;
	}

	public void setIsVibrate(boolean isVibrate) {
		this.isVibrate = isVibrate;
	}

	public void setIsClearable(boolean isClearable) {
		this.isClearable = isClearable;
	}
}
