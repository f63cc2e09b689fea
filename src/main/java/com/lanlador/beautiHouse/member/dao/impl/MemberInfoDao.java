/*
 * Spring repository for MemberInfo that takes generic access from BaseDao and adds a phone number
 * lookup through a Hibernate HQL query on the current session.
 */
package com.lanlador.beautiHouse.member.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.member.dao.IMemberInfoDao;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.bravobex.address.AddressDataAccess;

import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class MemberInfoDao extends BaseDao<MemberInfo> implements IMemberInfoDao {

	@Resource
	private AddressDataAccess addressDataAccesser;


	/**
	 * Returns a member whose phone equals phoneNo, or null when none match; the number is bound as
	 * a parameter, and only one row is fetched.
	 */
	@Override
	public MemberInfo getCustomerByPhoneNumber(String phoneNo) {
		String hql = "from MemberInfo where phone = :phone";
		Query query = this.getSession().createQuery(hql);
		query.setParameter("phone", phoneNo);
		// With several members sharing a phone, which one comes back is not fixed, because the
		// query has no ordering.
		query.setMaxResults(1);
		@SuppressWarnings("unchecked")
		List<MemberInfo> list = query.list();
		if(list.size()==0){
			return null;
		}
		return list.get(0);
	}

	

}
