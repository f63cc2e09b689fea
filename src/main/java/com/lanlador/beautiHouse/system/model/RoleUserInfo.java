/*
 * Join row assigning one role to one back-office user: userId and roleId are String keys beside
 * the row's own Integer id, and role carries the RoleInfo for roleId.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-模块-用户与角色关系（roleId 可写，role 为同一列的只读关联）
 */
public class RoleUserInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 用户ID
	@PreciseQuery
	private String userId;

	// 角色ID
	@PreciseQuery
	private String roleId;

	// 角色
	private RoleInfo role;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public RoleInfo getRole() {
		return role;
	}

	/**
	 * Assigning role leaves roleId unchanged, so the two fields can disagree on this instance.
	 */
	public void setRole(RoleInfo role) {
		this.role = role;
	}
}
