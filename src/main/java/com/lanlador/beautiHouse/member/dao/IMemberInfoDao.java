/*
 * DAO contract for MemberInfo that adds a lookup of one member by phone number.
 */
package com.lanlador.beautiHouse.member.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.member.model.MemberInfo;

public interface IMemberInfoDao extends IBaseDao<MemberInfo> {

	MemberInfo getCustomerByPhoneNumber(String phoneNo);
}
