/*
 * Data-access contract for Voucher entities that adds nothing to the generic IBaseDao.
 */
package com.lanlador.beautiHouse.vouchers;

import com.lanlador.beautiHouse.base.dao.IBaseDao;

public interface IVoucherDao  extends IBaseDao<Voucher> {

}
