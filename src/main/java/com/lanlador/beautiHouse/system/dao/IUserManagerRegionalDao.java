/*
 * UserManagerRegional data access that adds nothing beyond the inherited IBaseDao operations.
 */
package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.UserManagerRegional;

public interface IUserManagerRegionalDao  extends IBaseDao<UserManagerRegional>{

}
