package com.lanlador.beautiHouse.objectManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.objectManager.dao.IAuntCertificateInfoDao;
import com.lanlador.beautiHouse.objectManager.model.AuntCertificateInfo;

import org.springframework.stereotype.Repository;

/**
 * @ClassName: AuntCertificateInfoDao
 * @Description: 阿姨技能证书
 */
@Repository
public class AuntCertificateInfoDao extends BaseDao<AuntCertificateInfo> implements IAuntCertificateInfoDao{

}
