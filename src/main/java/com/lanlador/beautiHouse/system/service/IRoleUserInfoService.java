/*
 * User-to-role link service; saveRoleUserInfo replaces every link of the user named in the array's
 * first element.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.RoleUserInfo;

public interface IRoleUserInfoService extends IBaseService<RoleUserInfo> {
	public void saveRoleUserInfo(RoleUserInfo[] entitys);

}
