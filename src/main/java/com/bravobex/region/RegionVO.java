/*
 * Plain bean for an open city with an id, a name and a current-city flag.
 */
package com.bravobex.region;

/**
 * 开通城市：{id, name, isCurrent}
 */
public class RegionVO {

	private String id;

	private String name;

	private Boolean isCurrent;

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

	public Boolean getIsCurrent() {
		return isCurrent;
	}

	/**
	 * Takes a primitive boolean, so once it has been set the Boolean getter cannot return null.
	 */
	public void setIsCurrent(boolean isCurrent) {
		this.isCurrent = isCurrent;
	}
}
