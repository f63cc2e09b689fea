/*
 * Spring repository for ServiceAddress records; all data access comes from the generic BaseDao,
 * with nothing overridden or added.
 */
package com.lanlador.beautiHouse.member.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.member.dao.IServiceAddressDao;
import com.lanlador.beautiHouse.member.model.ServiceAddress;

import org.springframework.stereotype.Repository;

@Repository
public class ServiceAddressDao extends BaseDao<ServiceAddress> implements IServiceAddressDao{

}
