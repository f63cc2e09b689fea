/*
 * Describes one region with its name, parent region id, level, description, city name and two
 * Integer flags for display and opening. One constructor sets only the display flag; the other
 * leaves every field null.
 */
package com.android.app.beautyhouse.model;

/**
 * 地址
 */
public class RegionalInfo implements IBaseModel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 用于展示地址用
	 * 
	 * @param isShow
	 */
	public RegionalInfo(Integer isShow) {
		// Only isShow is set; id, name, parent and the other flag stay null until their setters
		// run.
		this.isShow = isShow;
	}
	/**
	 * 地址主键
	 */
	private String id;
	/**
	 * 地名称
	 */
	private String regionalName;
	/**
	 * 地父级ID主键
	 */
	private String parentRegionalId;
	/**
	 * 级别
	 */
	private Integer regionalLevel;
	/**
	 * 地描述
	 */
	private String memo;
	/**
	 * 是否显示
	 */
	private Integer isShow;
	/**
	 * 是否开通运营
	 */
	private Integer whetherOpening;
	/**
	 * 城市名称
	 */
	private String cityName;


	public RegionalInfo() {
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRegionalName() {
		return regionalName;
	}

	public void setRegionalName(String regionalName) {
		this.regionalName = regionalName;
	}

	/**
	 * The parent link is a bare id string, not a RegionalInfo reference, so walking up the
	 * hierarchy needs a lookup outside this class.
	 */
	public String getParentRegionalId() {
		return parentRegionalId;
	}

	public void setParentRegionalId(String parentRegionalId) {
		this.parentRegionalId = parentRegionalId;
	}

	public Integer getRegionalLevel() {
		return regionalLevel;
	}

	public void setRegionalLevel(Integer regionalLevel) {
		this.regionalLevel = regionalLevel;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getIsShow() {
		return isShow;
	}

	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}

	/**
	 * Integer flag rather than boolean, so null, 0 and other values are all possible; no range is
	 * enforced.
	 */
	public Integer getWhetherOpening() {
		return whetherOpening;
	}

	public void setWhetherOpening(Integer whetherOpening) {
		this.whetherOpening = whetherOpening;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
