/*
 * Service contract for Voucher entities that inherits all of its operations from the generic
 * IBaseService.
 */
package com.lanlador.beautiHouse.vouchers;

import com.lanlador.beautiHouse.base.service.IBaseService;

public interface IVoucherService  extends IBaseService<Voucher> {

}
