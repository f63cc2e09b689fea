/*
 * Holds a customer's service address: community name, detailed address, region, owning user id and
 * a note. It is built empty for filling by setters, or through a constructor taking id, community
 * name, detailed address and user id.
 */
package com.android.app.beautyhouse.model;

/**
 * 顾客服务地址信息
 */
public class ServiceAddress implements IBaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * 地址主键
	 */
	private String id;
	/**
	 * 小区名称
	 */
	private String cellName;
	/**
	 * 详细地址
	 */
	private String detailAddress;
	/**
	 * 地区信息
	 */
	private RegionalInfo regionalInfo;
	/**
	 * 用户：RegisteredUserId
	 */
	private String registeredUserId;
	/**
	 * 备注：Memo
	 */
	private String memo;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCellName() {
		return cellName;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	/**
	 * The owner is kept as a bare id string, not a user object.
	 */
	public String getRegisteredUserId() {
		return registeredUserId;
	}

	public void setRegisteredUserId(String registeredUserId) {
		this.registeredUserId = registeredUserId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public RegionalInfo getRegionalInfo() {
		return regionalInfo;
	}

	public void setRegionalInfo(RegionalInfo regionalInfo) {
		this.regionalInfo = regionalInfo;
	}

	/**
	 * Leaves every field null.
	 */
	public ServiceAddress() {
		super();
	}

	/**
	 * Leaves regionalInfo and memo null; set them afterwards when the address needs a region or
	 * note.
	 */
	public ServiceAddress(String id, String cellName, String detailAddress,
			String registeredUserId) {
		super();
		this.id = id;
		this.cellName = cellName;
		this.detailAddress = detailAddress;
		this.registeredUserId = registeredUserId;
	}

}
