/*
 * Spring repository for ShortMessage whose data access is entirely inherited from BaseDao.
 */
package com.bravobex.shortmessage;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class ShortMessageDao extends BaseDao<ShortMessage> implements IShortMessageDao {
}
