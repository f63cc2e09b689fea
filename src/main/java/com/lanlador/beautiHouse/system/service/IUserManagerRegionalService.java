/*
 * Service for the links between users and the regions they manage; saveUserRegional stores an
 * array of such links in one call.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.UserManagerRegional;

public interface IUserManagerRegionalService extends
		IBaseService<UserManagerRegional> {

	public void saveUserRegional(UserManagerRegional[] entitys);

}
