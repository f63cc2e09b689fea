/*
 * Marks each given aunt record as logically deleted rather than removing it, by sending one HQL
 * update per entity through the inherited executeHql that sets isLogicDelete to true.
 */
package com.lanlador.beautiHouse.objectManager.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.objectManager.dao.IAuntManagerDao;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;

import org.springframework.stereotype.Repository;

/**
 * @ClassName: AuntManagerDao
 * @Description: 阿姨档案管理
 */
@Repository
public class AuntManagerDao extends BaseDao<AuntInfo> implements IAuntManagerDao{
	
	/**
	 * @Title: logicDeleteList
	 * @Description: 逻辑删除多个当前对象
	 * @param @param entitys
	 */
	@Override
	public void logicDeleteList(AuntInfo[] entitys){
		// A null array does nothing; for each entity the id is turned into a string and its single
		// quotes are doubled before it is placed inside the quoted HQL literal.
		if (null != entitys) {
			for(AuntInfo entity : entitys){
				//如果是逻辑删除，不是物理删除，则更新isLogicDelete字段来实现，更新需要用hql
				String hql = "update AuntInfo a set a.isLogicDelete = true where a.id = '"+String.valueOf(entity.getId()).replace("'", "''")+"'";
				super.executeHql(hql);
			}
		}
	}
}
