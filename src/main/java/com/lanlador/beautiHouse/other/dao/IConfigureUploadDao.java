/*
 * Data-access contract for ConfigureUploadFile records, adding nothing to what IBaseDao declares.
 */
package com.lanlador.beautiHouse.other.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.other.model.ConfigureUploadFile;

public interface IConfigureUploadDao extends IBaseDao<ConfigureUploadFile> {
}
