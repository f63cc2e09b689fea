/*
 * Spring repository bean that implements IVoucherDao entirely through the inherited generic
 * BaseDao for Voucher.
 */
package com.lanlador.beautiHouse.vouchers;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class VoucherDao extends BaseDao<Voucher> implements IVoucherDao {

}
