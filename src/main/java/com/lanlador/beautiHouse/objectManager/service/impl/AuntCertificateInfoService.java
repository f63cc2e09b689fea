/*
 * Spring service for aunt certificate records with no logic of its own. getDao returns the
 * injected certificate DAO, so the inherited base-service operations act on certificate rows
 * through it.
 */
package com.lanlador.beautiHouse.objectManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.objectManager.dao.IAuntCertificateInfoDao;
import com.lanlador.beautiHouse.objectManager.model.AuntCertificateInfo;
import com.lanlador.beautiHouse.objectManager.service.IAuntCertificateInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuntCertificateInfoService extends BaseService<AuntCertificateInfo> implements IAuntCertificateInfoService {

	@Autowired
	private IAuntCertificateInfoDao auntCertificateInfoDao;

	@Override
	public IBaseDao<AuntCertificateInfo> getDao() {
		return this.auntCertificateInfoDao;
	}

}
