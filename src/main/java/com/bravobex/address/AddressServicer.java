/*
 * Address business service that stamps a creation time on save and turns deletion into a soft
 * delete, setting the logical-delete flag and updating the row. getDataAccesser supplies the
 * injected AddressDataAccess to the base class.
 */
package com.bravobex.address;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import java.io.Serializable;
import java.util.Calendar;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 用户地址信息 业务类的实现类.
 */
@Service
public class AddressServicer extends BusinessServicer<Address> implements AddressService {
	private static final long serialVersionUID = 1L;

	@Resource
	private AddressDataAccess addressDataAccesser;

	@Override
	public DataAccess<Address> getDataAccesser() {
		return addressDataAccesser;
	}
	
	@Override
	public Serializable save(Address address) {
		address.setCreateTime(Calendar.getInstance().getTime());
		return super.save(address);
	}
	
	@Override
	public boolean delete(Serializable id) {
		// Returns false when no address has this id; delete(Address) ignores null, so the lookup
		// result is passed unchecked.
		Address address = get(id);
		delete(address);
		return address != null;
	}

	@Override
	public void delete(Address address) {
		if (address != null) {
			address.setIsLogicDelete(true);
			this.update(address);
		}
	}
}
