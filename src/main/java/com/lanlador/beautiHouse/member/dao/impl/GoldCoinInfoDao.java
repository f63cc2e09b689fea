/*
 * Spring repository for GoldCoinInfo; all data access comes from the generic BaseDao, with nothing
 * overridden or added.
 */
package com.lanlador.beautiHouse.member.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.member.dao.IGoldCoinInfoDao;
import com.lanlador.beautiHouse.member.model.GoldCoinInfo;

import org.springframework.stereotype.Repository;

@Repository
public class GoldCoinInfoDao extends BaseDao<GoldCoinInfo> implements IGoldCoinInfoDao{
	
}
