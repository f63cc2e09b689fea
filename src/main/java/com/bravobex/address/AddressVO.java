/*
 * Carries the five shared address fields and turns them back into an Address through toPersist.
 */
package com.bravobex.address;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

/**
 * 地址值对象：{id, name, detail, longitude, latitude}
 */
public class AddressVO implements Persistable {

	private Integer id;

	private String name;

	private String detail;

	private Double longitude;

	private Double latitude;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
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

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	@Override
	public Valueable toPersist() {
		Address address = new Address();
		address.setId(id);
		address.setName(name);
		address.setDetail(detail);
		address.setLongitude(longitude);
		address.setLatitude(latitude);
		return address;
	}
}
