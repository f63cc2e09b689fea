/*
 * Company record with id, weixin, weibo and mainPage strings. All have getters only, and nothing
 * in the class assigns them.
 */
package com.android.app.beautyhouse.model;

/**
 * 公司信息
 */
public class CompanyInfo implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;
	private String weixin;
	private String weibo;
	private String mainPage;

	public String getId() {
		return id;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWeibo() {
		return weibo;
	}

	public String getMainPage() {
		return mainPage;
	}

}
