/*
 * DAO contract for ServiceAddress records, adding nothing to the generic IBaseDao.
 */
package com.lanlador.beautiHouse.member.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.member.model.ServiceAddress;

public interface IServiceAddressDao extends IBaseDao<ServiceAddress> {

}
