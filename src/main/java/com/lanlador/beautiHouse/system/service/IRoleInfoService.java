/*
 * Role service: base CRUD plus a list of all roles, the roles a user holds and the roles the user
 * does not hold.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.RoleInfo;

import java.util.List;

public interface IRoleInfoService extends IBaseService<RoleInfo> {

	List<RoleInfo> getRoleList();

	List<RoleInfo> getRoleByUserId(String userId);

	List<RoleInfo> getListByOn(String userId);

}
