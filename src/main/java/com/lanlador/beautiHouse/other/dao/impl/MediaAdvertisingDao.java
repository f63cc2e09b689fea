/*
 * Spring repository bean for MediaAdvertising that takes all of its behaviour from BaseDao, so
 * callers can inject it as IMediaAdvertisingDao.
 */
package com.lanlador.beautiHouse.other.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.other.dao.IMediaAdvertisingDao;
import com.lanlador.beautiHouse.other.model.MediaAdvertising;

import org.springframework.stereotype.Repository;

@Repository
public class MediaAdvertisingDao extends BaseDao<MediaAdvertising> implements IMediaAdvertisingDao {
}
