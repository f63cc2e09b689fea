/*
 * Spring service for Voucher that reuses the BaseService logic and gives it the injected
 * IVoucherDao through getDao as its data access.
 */
package com.lanlador.beautiHouse.vouchers;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VoucherService extends BaseService<Voucher> implements IVoucherService {
	@Autowired
	private IVoucherDao voucherDao;
	
	@Override
	public IBaseDao<Voucher> getDao() {
		return voucherDao;
	}

	
	
}
