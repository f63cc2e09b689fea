/*
 * Data-access contract for MediaAdvertising records, adding nothing to what IBaseDao declares.
 */
package com.lanlador.beautiHouse.other.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.other.model.MediaAdvertising;

public interface IMediaAdvertisingDao extends IBaseDao<MediaAdvertising> {
}
