/*
 * Registered member record with id, phone, userName, sex, birthday, cityId, code and token, all
 * strings. token has a getter but no setter in this class.
 */
package com.android.app.beautyhouse.model;

/**
 * 注册会员（登录后序列化保存在 SharePreference）
 */
public class RegisteredUser implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;
	private String phone;
	private String userName;
	private String sex;
	/**
	 * Stored as raw text, and no format is enforced here.
	 */
	private String birthday;
	private String cityId;
	private String code;
	private String token;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		// Leaves out code and token, so printing a user shows neither.
		return "RegisteredUser [id=" + id + ", phone=" + phone + ", userName=" + userName + ", sex=" + sex
				+ ", birthday=" + birthday + ", cityId=" + cityId + "]";
	}

}
