package com.lanlador.beautiHouse.objectManager.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.objectManager.model.AuntServiceRelation;

/**
 * @ClassName: IAuntServiceRelationDao
 * @Description: 阿姨服务类型关联关系
 */
public interface IAuntServiceRelationDao extends IBaseDao<AuntServiceRelation>{

}
