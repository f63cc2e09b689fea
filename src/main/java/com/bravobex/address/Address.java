/*
 * A JPA entity for the address table that converts to AddressVO through toVO; toValue returns the
 * same conversion. Only id, name, detail, longitude and latitude cross over. createTime, peopleId
 * and isLogicDelete stay on the entity, and an Address rebuilt by AddressVO.toPersist has them all
 * null.
 */
package com.bravobex.address;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.util.Convertable;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 客户地址（逻辑删除）
 */
@Entity
@Table(name = "address")
public class Address implements Valueable, Convertable<AddressVO> {

	/**
	 * Generated by the database identity column on insert, so it is null until the entity is
	 * saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "name")
	private String name;

	@Column(name = "detail")
	private String detail;

	/**
	 * Stored as nullable Double columns, so a missing coordinate stays null rather than 0.
	 */
	@Column(name = "longitude")
	private Double longitude;

	@Column(name = "latitude")
	private Double latitude;

	/**
	 * Set only by the caller; nothing in this class fills it.
	 */
	@Column(name = "create_time")
	private Date createTime;

	/**
	 * A String reference to the owner, not a mapped relation.
	 */
	@Column(name = "people_id")
	private String peopleId;

	/**
	 * A Boolean that is null for objects built with the no-argument constructor, unlike the full
	 * constructor's false.
	 */
	@Column(name = "is_logic_delete")
	private Boolean isLogicDelete;

	/**
	 * The no-argument constructor JPA needs; it leaves every field, including isLogicDelete, null.
	 */
	public Address() {
	}

	/**
	 * 新建的地址默认未删除
	 */
	public Address(Integer id, String name, String detail, Double longitude, Double latitude, Date createTime,
			String peopleId) {
		this.id = id;
		this.name = name;
		this.detail = detail;
		this.longitude = longitude;
		this.latitude = latitude;
		this.createTime = createTime;
		this.peopleId = peopleId;
		this.isLogicDelete = false;
	}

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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getPeopleId() {
		return peopleId;
	}

	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
	}

	public Boolean getIsLogicDelete() {
		return isLogicDelete;
	}

	public void setIsLogicDelete(Boolean isLogicDelete) {
		this.isLogicDelete = isLogicDelete;
	}

	@Override
	public AddressVO toVO() {
		AddressVO addressVO = new AddressVO();
		addressVO.setId(id);
		addressVO.setName(name);
		addressVO.setDetail(detail);
		addressVO.setLongitude(longitude);
		addressVO.setLatitude(latitude);
		return addressVO;
	}

	@Override
	public Persistable toValue() {
		return toVO();
	}
}
