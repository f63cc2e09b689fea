// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): a notification
// (title and text) with a pass-through payload.
package com.gexin.rp.sdk.template;

public class NotificationTemplate extends AbstractTemplate {

	private String title;
	private String text;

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
	}

	public void setLogoUrl(String logoUrl) {
	}

	public void setIsRing(boolean isRing) {
	}

	public void setIsVibrate(boolean isVibrate) {
	}

	public void setIsClearable(boolean isClearable) {
	}
}
