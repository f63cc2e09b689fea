/*
 * Spring repository bean for Extension that takes all its behaviour from BaseDao and is injected
 * as IExtensionDao.
 */
package com.lanlador.beautiHouse.other.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.other.dao.IExtensionDao;
import com.lanlador.beautiHouse.other.model.Extension;

import org.springframework.stereotype.Repository;

@Repository
public class ExtensionDao extends BaseDao<Extension> implements IExtensionDao {
}
