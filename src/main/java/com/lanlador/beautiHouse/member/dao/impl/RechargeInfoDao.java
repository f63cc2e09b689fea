/*
 * Spring repository for RechargeInfo; all data access comes from the generic BaseDao, with nothing
 * overridden or added.
 */
package com.lanlador.beautiHouse.member.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.member.dao.IRechargeInfoDao;
import com.lanlador.beautiHouse.member.model.RechargeInfo;

import org.springframework.stereotype.Repository;

@Repository
public class RechargeInfoDao extends BaseDao<RechargeInfo> implements IRechargeInfoDao{

}
