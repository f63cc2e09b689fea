/*
 * Mutable record for one app advertisement setting, with every field read and written through a
 * plain getter and setter. It implements IBaseModel, whose id accessor is overridden here. Besides
 * the default constructor, a second one builds a display-position probe.
 */
package com.lanlador.beautiHouse.configurationManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/** 
 * @Description: APP广告配置
 * @Project: beautiHouse
 * 
 */
public class AppAdConfigure implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;
	
	/**
	 * 项码（唯一主键）
	 */
	private String id;
		
	/**
	 * 标题
	 */
	private String title;
	
	/**
	 * 配置类型
	 */
	private Integer configType;
	
	/**
	 * 图片路径
	 */
	private String imageUrl;
	
	/**
	 * 广告连接
	 */
	private String adLinkUrl;
	
	/**
	 * 位置显示顺序
	 */
	private Integer displayIndex;
	
	/**
	 * 是否显示
	 */
	private Integer isVisible;
	
	/**
	 * 备注
	 */
	private String memo;

	/**
	 * This no-arg constructor is needed explicitly because declaring the other constructor removes
	 * the implicit default. Request bodies bound into new instances rely on it.
	 */
	public AppAdConfigure(){
		
	}
	
	/**
	 * Builds a probe with only displayIndex set. The controller passes it to getOne to find the
	 * record that already holds this position.
	 */
	public AppAdConfigure(Integer displayIndex){
		this.displayIndex = displayIndex;
	}
	
	/**
	 * Returns null until an id is set, and the controllers treat null or empty as a new record.
	 */
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getConfigType() {
		return configType;
	}

	public void setConfigType(Integer configType) {
		this.configType = configType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getAdLinkUrl() {
		return adLinkUrl;
	}

	public void setAdLinkUrl(String adLinkUrl) {
		this.adLinkUrl = adLinkUrl;
	}

	public Integer getDisplayIndex() {
		return displayIndex;
	}

	public void setDisplayIndex(Integer displayIndex) {
		this.displayIndex = displayIndex;
	}

	public Integer getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(Integer isVisible) {
		this.isVisible = isVisible;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
