/*
 * System-category service: base CRUD plus a category list built from the user of a servlet request
 * and a lookup of categories by role id.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.SystemCategory;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ISystemCategoryService extends IBaseService<SystemCategory> {

	List<SystemCategory> getListByUser(HttpServletRequest request);

	List<SystemCategory> getCategoryByRoleId(String roleId);

}
