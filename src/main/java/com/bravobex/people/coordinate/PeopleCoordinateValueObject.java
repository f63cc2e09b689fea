/*
 * Transport form of a position report that keeps the time as epoch milliseconds; toPersist builds
 * a PeopleCoordinate entity from it with no id set.
 */
package com.bravobex.people.coordinate;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

import java.util.Date;

/**
 * 位置上报：{peopleId, longitude, latitude, createTimestamp(毫秒)}
 */
public class PeopleCoordinateValueObject implements Persistable {

	private String peopleId;

	private Double longitude;

	private Double latitude;

	/**
	 * Milliseconds since the epoch, as produced by Date.getTime in PeopleCoordinate.toValue.
	 */
	private Long createTimestamp;

	public String getPeopleId() {
		return peopleId;
	}

	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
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

	public Long getCreateTimestamp() {
		return createTimestamp;
	}

	public void setCreateTimestamp(Long createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	@Override
	public Valueable toPersist() {
		PeopleCoordinate peopleCoordinate = new PeopleCoordinate();
		peopleCoordinate.setPeopleId(peopleId);
		peopleCoordinate.setLongitude(longitude);
		peopleCoordinate.setLatitude(latitude);
		// A missing timestamp becomes the time of conversion; otherwise the milliseconds are used
		// as given, so 0 gives the start of the epoch.
		peopleCoordinate.setCreateTime(createTimestamp == null ? new Date() : new Date(createTimestamp));
		return peopleCoordinate;
	}
}
