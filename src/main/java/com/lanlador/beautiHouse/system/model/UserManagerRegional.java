/*
 * Join row giving one back-office user one managed region; unlike RoleUserInfo it stores only the
 * two String ids, with no loaded object on either side, plus its own Integer row id.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-用户管辖区域（user 为用户ID，regional 为区域ID）
 */
public class UserManagerRegional implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 用户ID
	@PreciseQuery
	private String user;

	// 区域ID
	@PreciseQuery
	private String regional;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUser() {
		return user;
	}

	/**
	 * Takes a user id string, not a UserInfo.
	 */
	public void setUser(String user) {
		this.user = user;
	}

	public String getRegional() {
		return regional;
	}

	public void setRegional(String regional) {
		this.regional = regional;
	}
}
