package com.lanlador.beautiHouse.objectManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.objectManager.model.AuntCertificateInfo;

/**
 * @ClassName: IAuntCertificateInfoDao
 * @Description: 阿姨技能证书
 */
public interface IAuntCertificateInfoDao extends IBaseDao<AuntCertificateInfo>{

}
