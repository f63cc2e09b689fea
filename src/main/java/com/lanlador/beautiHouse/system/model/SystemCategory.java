/*
 * Menu node kept as a flat record that forms a tree through parentId: a child's parentId holds its
 * parent's String id, and parentId is one of the two fields marked @PreciseQuery, along with id.
 * RoleCategoryInfo ties roles to these nodes.
 */
package com.lanlador.beautiHouse.system.model;

import java.util.Date;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-模块-系统菜单（树节点）
 */
public class SystemCategory implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（11位随机数字）
	@PreciseQuery
	private String id;

	// 菜单名称
	private String categoryName;

	// 菜单地址
	private String url;

	// 父节点ID（顶层为空）
	@PreciseQuery
	private String parentId;

	// 排序
	private Integer sortNo;

	// 创建时间
	private Date createTime;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getParentId() {
		return parentId;
	}

	/**
	 * Plain assignment; whether the named parent exists is not checked here.
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	/**
	 * sortNo is a boxed Integer, so an unset value stays null rather than 0.
	 */
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
