/*
 * Data-access contract for ShortMessage records, inheriting its operations from IBaseDao.
 */
package com.bravobex.shortmessage;

import com.lanlador.beautiHouse.base.dao.IBaseDao;

public interface IShortMessageDao extends IBaseDao<ShortMessage> {
	
}
