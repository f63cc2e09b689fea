/*
 * Spring repository for UserManagerRegional records that adds no members and takes every data
 * operation from BaseDao, typed to that model.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IUserManagerRegionalDao;
import com.lanlador.beautiHouse.system.model.UserManagerRegional;

import org.springframework.stereotype.Repository;

@Repository
public class UserManagerRegionalDao extends BaseDao<UserManagerRegional>
		implements IUserManagerRegionalDao {

}
