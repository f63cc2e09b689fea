/*
 * Spring service that hands its service address DAO to the generic base service. Every inherited
 * operation therefore runs against service address records.
 */
package com.lanlador.beautiHouse.member.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.member.dao.IServiceAddressDao;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.member.service.IServiceAddressService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceAddressService extends BaseService<ServiceAddress> implements IServiceAddressService {

	@Autowired
	private IServiceAddressDao serviceAddressDao;

	/**
	 * Base service methods reach persistence through getDao, so the autowired DAO returned here is
	 * what they use.
	 */
	@Override
	public IBaseDao<ServiceAddress> getDao() {
		return serviceAddressDao;
	}

}
