/*
 * Company contact record with two social account strings and a home page, under an auto-increment
 * Integer id.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-公司信息（单条记录）
 */
public class CompanyInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 微信
	private String weixin;

	// 微博
	private String weibo;

	// 主页
	private String mainPage;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getMainPage() {
		return mainPage;
	}

	/**
	 * The home page is stored as given; no URL format check happens here.
	 */
	public void setMainPage(String mainPage) {
		this.mainPage = mainPage;
	}
}
