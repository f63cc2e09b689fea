/*
 * Member service. It registers a member by mobile number when the lookup finds none and gives that
 * new member a cash coupon, and it compares a supplied token with the one stored on the member.
 * Its save override defaults cash and gold coins to zero, and saveUnknownExistMember stores new
 * members through that override.
 */
package com.lanlador.beautiHouse.member.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.member.dao.IMemberInfoDao;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.bravobex.ticket.Ticket;
import com.bravobex.ticket.TicketService;
import com.bravobex.ticket.log.TicketLog;
import com.bravobex.ticket.log.TicketLogService;
import com.bravobex.ticket.type.TicketTypeConstants;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MemberInfoService extends BaseService<MemberInfo> implements IMemberInfoService {

	@Autowired
	private IMemberInfoDao memberInfoDao;

	@Autowired
	private TicketLogService ticketLogService;

	@Autowired
	private TicketService ticketService;

	@Override
	public IBaseDao<MemberInfo> getDao() {
		return memberInfoDao;
	}

	@Override
	public MemberInfo saveUnknownExistMember(String mobilePhoneNumber) {
		// The probe built from the phone number is looked up with getOne. When nothing is found,
		// the same object becomes the new record.
		MemberInfo memberInfo = new MemberInfo(mobilePhoneNumber);
		MemberInfo memberPO = this.getOne(memberInfo);
		if (memberPO == null) {
			memberPO = memberInfo;
			// The id comes from the base class's rand and must be set before saving, because the
			// coupon below uses it as the owner id.
			memberPO.setId(super.rand());
			this.save(memberPO);

			// Only a newly created member gets the 20.0 cash coupon. Its log entry stores the id
			// returned by saving the ticket. An existing member is returned without changes.
			Ticket ticket = new Ticket();
			ticket.setMoney(20.0);
			ticket.setOwnerId(memberPO.getId());
			ticket.setType(TicketTypeConstants.CashCoupon);
			Serializable ticketId = ticketService.save(ticket);
			TicketLog ticketLog = new TicketLog();
			ticketLog.setTicketId(ticketId.toString());
			ticketLog.setRemarks("新注册用户送20元");
			ticketLogService.save(ticketLog);
		}
		return memberPO;
	}

	@Override
	public boolean isValidToken(String memberId, String token) {
		boolean result = false;
		// A null id, a null token, a missing member or a mismatch all give false. Because equals
		// is called on the supplied token, a null stored token also gives false.
		if (memberId != null && token != null) {
			MemberInfo memberInfo = this.get(memberId);
			if (memberInfo != null) {
				if (token.equals(memberInfo.getToken())) {
					result = true;
				}
			}
		}
		return result;
	}

	@Override
	public MemberInfo getCustomerByPhoneNumber(String phoneNumber) {
		return this.memberInfoDao.getCustomerByPhoneNumber(phoneNumber);
	}

	@Override
	public void save(MemberInfo memberInfo) {
		// Null cash or null gold coin values become 0 before the base save runs. Values that are
		// already set are kept.
		memberInfo.setCash(memberInfo.getCash() == null ? new Double(0) : memberInfo.getCash());
		memberInfo.setGlodCoins(memberInfo.getGlodCoins() != null ? memberInfo.getGlodCoins() : new Double(0));
		super.save(memberInfo);
	}

}
