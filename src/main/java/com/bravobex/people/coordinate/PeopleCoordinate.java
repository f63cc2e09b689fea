/*
 * JPA entity for one position report in people_coordinate. toValue turns it into a
 * PeopleCoordinateValueObject, and that class's toPersist goes the other way. The database id is
 * not carried in either direction, so a round trip yields an entity with no id.
 */
package com.bravobex.people.coordinate;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 人员位置上报记录
 */
@Entity
@Table(name = "people_coordinate")
public class PeopleCoordinate implements Valueable {

	/**
	 * Assigned by the database identity column on insert, so it stays null on entities built by
	 * toPersist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "people_id")
	private String peopleId;

	@Column(name = "longitude")
	private Double longitude;

	@Column(name = "latitude")
	private Double latitude;

	@Column(name = "create_time")
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Override
	public Persistable toValue() {
		PeopleCoordinateValueObject valueObject = new PeopleCoordinateValueObject();
		valueObject.setPeopleId(peopleId);
		valueObject.setLongitude(longitude);
		valueObject.setLatitude(latitude);
		// A null createTime leaves the timestamp null; converting back then stamps the current
		// time instead.
		if (createTime != null) {
			valueObject.setCreateTimestamp(createTime.getTime());
		}
		return valueObject;
	}
}
