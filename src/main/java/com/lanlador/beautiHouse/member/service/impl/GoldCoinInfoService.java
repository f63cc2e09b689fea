/*
 * Spring service that hands its gold coin DAO to the generic base service. Every inherited
 * operation therefore runs against gold coin records.
 */
package com.lanlador.beautiHouse.member.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.member.dao.IGoldCoinInfoDao;
import com.lanlador.beautiHouse.member.model.GoldCoinInfo;
import com.lanlador.beautiHouse.member.service.IGoldCoinInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoldCoinInfoService extends BaseService<GoldCoinInfo> implements IGoldCoinInfoService {

	@Autowired
	private IGoldCoinInfoDao goldCoinInfoDao;

	/**
	 * Base service methods reach persistence through getDao, so the autowired DAO returned here is
	 * what they use.
	 */
	@Override
	public IBaseDao<GoldCoinInfo> getDao() {
		return goldCoinInfoDao;
	}

}
