/*
 * DAO contract for RechargeInfo, adding nothing to the generic IBaseDao.
 */
package com.lanlador.beautiHouse.member.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.member.model.RechargeInfo;

public interface IRechargeInfoDao extends IBaseDao<RechargeInfo> {

}
