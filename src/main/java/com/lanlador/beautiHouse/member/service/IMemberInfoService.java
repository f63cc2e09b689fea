/*
 * Member service contract covering three things: finding or registering a member by mobile number,
 * checking a member's stored token, and looking a member up by phone.
 */
package com.lanlador.beautiHouse.member.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.member.model.MemberInfo;

public interface IMemberInfoService extends IBaseService<MemberInfo> {

	MemberInfo saveUnknownExistMember(String mobilePhoneNumber);

	boolean isValidToken(String customerId, String authorization);
	
	MemberInfo getCustomerByPhoneNumber(String phoneNumber);
}
