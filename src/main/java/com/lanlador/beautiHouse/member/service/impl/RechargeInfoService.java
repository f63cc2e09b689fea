/*
 * Records member top-ups. Each path parses the amount, loads the member by id, writes a recharge
 * record carrying system dictionary entries 41 and 45, and adds the amount to the member's cash.
 * onlineRecharge updates the member before saving the record. vipRecharge first looks up a top-up
 * policy for the paid amount, saves the record, then adds the amount plus the policy's bonus money
 * to cash and marks the member as VIP; it may also write a gold coin record.
 */
package com.lanlador.beautiHouse.member.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.configurationManager.dao.ITopUpPolicyConfigurationDao;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;
import com.lanlador.beautiHouse.member.dao.IGoldCoinInfoDao;
import com.lanlador.beautiHouse.member.dao.IMemberInfoDao;
import com.lanlador.beautiHouse.member.dao.IRechargeInfoDao;
import com.lanlador.beautiHouse.member.model.GoldCoinInfo;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.model.RechargeInfo;
import com.lanlador.beautiHouse.member.service.IRechargeInfoService;
import com.lanlador.beautiHouse.system.dao.ISystemDictionaryDao;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RechargeInfoService extends BaseService<RechargeInfo> implements IRechargeInfoService {

	@Autowired
	private IGoldCoinInfoDao goldCoinInfoDao;
	@Autowired
	private IMemberInfoDao memberInfoDao;
	@Autowired
	private IRechargeInfoDao rechargeInfoDao;
	@Autowired
	private ISystemDictionaryDao systemDictionaryDao;
	@Autowired
	private ITopUpPolicyConfigurationDao topUpPolicyConfigurationDao;

	@Override
	public IBaseDao<RechargeInfo> getDao() {
		return rechargeInfoDao;
	}

	/** 
	 * @Title: onlineRecharge
	 * @Description: 用户在线充值
	 * @return void
	 */
	@Override
	public void onlineRecharge(String memberId, String total_fee, String gmt_payment) {
		// The amount arrives as text. Double.parseDouble throws on non-numeric input, and on null,
		// before anything is written.
		Double money = Double.parseDouble(total_fee);
		// 修改member信息
		MemberInfo mi = new MemberInfo();
		mi.setId(memberId);
		mi = memberInfoDao.getOne(mi);
		Double cash = mi.getCash();
		// A member with no cash yet starts from the paid amount. For example, cash 50.0 plus a fee
		// of "30" gives 80.0.
		if (cash != null) {
			cash = cash + money;
		} else {
			cash = money;
		}
		mi.setCash(cash);
		memberInfoDao.saveOrUpdate(mi);

		// 保存充值单
		RechargeInfo ri = new RechargeInfo();
		ri.setMemberId(mi);

		// Here the dictionary rows are loaded by id before being attached. vipRecharge instead
		// attaches new SystemDictionary objects that carry only the id.
		SystemDictionary platformType = new SystemDictionary();
		platformType.setId(41);
		platformType = systemDictionaryDao.getOne(platformType);
		ri.setPlatformTypeId(platformType);
		ri.setTradingDate(gmt_payment);

		SystemDictionary cashType = new SystemDictionary();
		cashType.setId(45);
		cashType = systemDictionaryDao.getOne(cashType);
		ri.setCashType(cashType);

		ri.setMoney(money);
		ri.setPartyA(memberId);
		rechargeInfoDao.saveOrUpdate(ri);
	}

	/**
	 * 
	 * @Title vipRecharge
	 * @Description (方法描述) 会员卡充值
	 *
	 * @param memberId
	 * @param total_fee
	 * @param gmt_payment
	 */
	@Override
	public void vipRecharge(String memberId, String total_fee, String gmt_payment) {
		// 保存充值单
		Double money = Double.parseDouble(total_fee);
		RechargeInfo ri = new RechargeInfo();

		MemberInfo mi = new MemberInfo();
		mi.setId(memberId);
		mi = memberInfoDao.getOne(mi);
		ri.setMemberId(mi);

		ri.setPlatformTypeId(new SystemDictionary(41));
		ri.setTradingDate(gmt_payment);

		ri.setCashType(new SystemDictionary(45));
		ri.setMoney(money);
		ri.setPartyA(memberId);
		// 会员卡充值优惠
		TopUpPolicyConfiguration topUpPolicy = new TopUpPolicyConfiguration();
		topUpPolicy.setIsVisible(1);
		topUpPolicy.setChargeMoney(money);
		topUpPolicy = topUpPolicyConfigurationDao.getOne(topUpPolicy);
		Double giveMoney = 0d;
		if (topUpPolicy != null) {
			giveMoney = topUpPolicy.getGiveMoney();
			// A gold coin record with trade type dictionary id 49 is written only when the
			// policy's coin amount is non-null and not equal to 0.
			if (topUpPolicy.getGiveGlodCoin() != null && !topUpPolicy.getGiveGlodCoin().equals(0)) {
				GoldCoinInfo goldCoinInfo = new GoldCoinInfo();
				goldCoinInfo.setMemberId(mi);
				goldCoinInfo.setPlatformTypeId(new SystemDictionary(41));
				goldCoinInfo.setTradeType(new SystemDictionary(49));
				goldCoinInfo.setNumber(topUpPolicy.getGiveGlodCoin());
				goldCoinInfo.setTradingDate(gmt_payment);
				goldCoinInfo.setPartyA("系统平台");
				goldCoinInfo.setPartyB(mi.getId());
				goldCoinInfoDao.saveOrUpdate(goldCoinInfo);
			}
		}
		// The bonus is stored on the recharge record here and is also added to the member's cash
		// below.
		ri.setAddMoney(giveMoney);
		rechargeInfoDao.saveOrUpdate(ri);

		// 修改member信息
		Double cash = mi.getCash();
		if (cash != null) {
			cash = cash + money;
		} else {
			cash = money;
		}
		mi.setCash(cash + giveMoney);
		mi.setIsVIP(true);
		memberInfoDao.saveOrUpdate(mi);
	}

}
