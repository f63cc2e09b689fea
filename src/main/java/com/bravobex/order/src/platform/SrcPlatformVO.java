/*
 * The value form of a source platform, with id and name; toPersist builds a SrcPlatform with the
 * same two fields.
 */
package com.bravobex.order.src.platform;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

/**
 * 订单来源平台值对象：{id, name}
 */
public class SrcPlatformVO implements Persistable {

	private Integer id;

	private String name;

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

	@Override
	public Valueable toPersist() {
		SrcPlatform srcPlatform = new SrcPlatform();
		srcPlatform.setId(id);
		srcPlatform.setName(name);
		return srcPlatform;
	}
}
