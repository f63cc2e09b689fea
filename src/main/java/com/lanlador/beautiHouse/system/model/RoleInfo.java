/*
 * Role record with a String id, which RoleUserInfo.roleId and RoleCategoryInfo.roleId hold as
 * text, a display name and a free memo, with plain accessors and no checks.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-模块-角色
 */
public class RoleInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（11位随机数字）
	@PreciseQuery
	private String id;

	// 角色名称
	private String roleName;

	// 备注
	private String memo;

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Accepts any String, including null; nothing here enforces the id format.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
