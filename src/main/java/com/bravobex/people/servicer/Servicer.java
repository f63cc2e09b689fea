/*
 * JPA entity for a service worker's login in the servicer table. toValue copies every field except
 * the password into a ServicerVO. ServicerVO.toPersist rebuilds an entity through the
 * username-and-password constructor.
 */
package com.bravobex.people.servicer;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 服务人员登录账号（标识与阿姨标识相同；密码存 MD5）
 */
@Entity
@Table(name = "servicer")
public class Servicer implements Valueable {

	/**
	 * Not generated, so the caller must set it before saving; the column holds at most 32
	 * characters.
	 */
	@Id
	@Column(name = "id", length = 32)
	private String id;

	@Column(name = "name")
	private String name;

	@Column(name = "username")
	private String username;

	/**
	 * Stored exactly as set, since this class does no hashing itself.
	 */
	@Column(name = "password")
	private String password;

	@Column(name = "phone_number")
	private String phoneNumber;

	@Column(name = "remarks")
	private String remarks;

	@Column(name = "is_male")
	private Boolean isMale;

	public Servicer() {
	}

	/**
	 * Used by ServicerVO.toPersist, which sets the remaining fields afterwards.
	 */
	public Servicer(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Boolean getIsMale() {
		return isMale;
	}

	public void setIsMale(Boolean isMale) {
		this.isMale = isMale;
	}

	@Override
	public Persistable toValue() {
		// The password is left out, so a VO made here has a null password, and converting it back
		// gives an entity with a null password.
		ServicerVO servicerVO = new ServicerVO();
		servicerVO.setId(id);
		servicerVO.setName(name);
		servicerVO.setUsername(username);
		servicerVO.setPhoneNumber(phoneNumber);
		servicerVO.setRemarks(remarks);
		servicerVO.setIsMale(isMale);
		return servicerVO;
	}
}
