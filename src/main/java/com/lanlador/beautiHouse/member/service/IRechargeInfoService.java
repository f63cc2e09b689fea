/*
 * Recharge service contract. Each entry point takes the member id, the paid amount as text and the
 * payment time string.
 */
package com.lanlador.beautiHouse.member.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.member.model.RechargeInfo;

public interface IRechargeInfoService extends IBaseService<RechargeInfo> {

	void onlineRecharge(String memberId, String total_fee, String gmt_payment);

	void vipRecharge(String memberId, String total_fee, String gmt_payment);

}
