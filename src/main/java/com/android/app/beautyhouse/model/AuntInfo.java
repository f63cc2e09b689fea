/*
 * Service worker record with id, phone, photo, auntName and level as strings. It has getters and
 * no setters, so code outside the class cannot change them.
 */
package com.android.app.beautyhouse.model;

/**
 * 阿姨信息
 */
public class AuntInfo implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;
	private String phone;
	private String photo;
	private String auntName;
	private String level;

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoto() {
		return photo;
	}

	public String getAuntName() {
		return auntName;
	}

	public String getLevel() {
		return level;
	}

}
