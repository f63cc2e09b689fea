package com.lanlador.beautiHouse.objectManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.objectManager.dao.IAuntServiceRelationDao;
import com.lanlador.beautiHouse.objectManager.model.AuntServiceRelation;

import org.springframework.stereotype.Repository;

/**
 * @ClassName: AuntServiceRelationDao
 * @Description: 阿姨服务类型关联关系
 */
@Repository
public class AuntServiceRelationDao extends BaseDao<AuntServiceRelation> implements IAuntServiceRelationDao{

}
