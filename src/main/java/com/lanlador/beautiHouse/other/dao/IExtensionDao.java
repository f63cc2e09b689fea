/*
 * Data-access contract for Extension records, inheriting every operation from IBaseDao.
 */
package com.lanlador.beautiHouse.other.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.other.model.Extension;

public interface IExtensionDao extends IBaseDao<Extension> {
}
