/*
 * Mutable bean for one service address: numeric id, name, detail text, owner id, creation time and
 * coordinates. peopleId and createTime have setters only, so they can be filled but not read back
 * through this class.
 */
package com.android.app.beautyhouse.model;

/**
 * 服务地址
 */
public class AddressData {
	/**
	 * parserHuoDListXML fills this with optInt, so a missing id in the JSON becomes 0.
	 */
	private int id;
	private String name;
	private String detail;
	private String peopleId;
	private long createTime;
	/**
	 * Latitude and longitude stay 0.0 when never set, which is itself a valid coordinate, not a
	 * marker for a missing value.
	 */
	private double latitude;
	private double longitude;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

}
