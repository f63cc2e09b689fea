/*
 * Role-to-category link service; saveRoleCategoryInfo replaces all of a role's links with the
 * array it is given.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.RoleCategoryInfo;

public interface IRoleCategoryInfoService extends
		IBaseService<RoleCategoryInfo> {

	public void saveRoleCategoryInfo(RoleCategoryInfo[] entitys);
}
