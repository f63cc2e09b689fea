/*
 * Spring repository bean for ConfigureUploadFile that takes all of its behaviour from BaseDao, so
 * callers can inject it as IConfigureUploadDao.
 */
package com.lanlador.beautiHouse.other.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.other.dao.IConfigureUploadDao;
import com.lanlador.beautiHouse.other.model.ConfigureUploadFile;

import org.springframework.stereotype.Repository;

@Repository
public class ConfigureUploadDao extends BaseDao<ConfigureUploadFile> implements IConfigureUploadDao {
}
