/*
 * Join row linking one role to one menu node: roleId names a RoleInfo by its String id, while the
 * menu side is held both as the raw categoryId and as a loaded SystemCategory.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-模块-角色与菜单关系（categoryId 可写，category 为同一列的只读关联）
 */
public class RoleCategoryInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 角色ID
	@PreciseQuery
	private String roleId;

	// 菜单ID
	@PreciseQuery
	private String categoryId;

	// 菜单
	private SystemCategory category;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public SystemCategory getCategory() {
		return category;
	}

	/**
	 * Only assigns the object and leaves categoryId as it was, so the two fields can disagree on
	 * this instance.
	 */
	public void setCategory(SystemCategory category) {
		this.category = category;
	}
}
