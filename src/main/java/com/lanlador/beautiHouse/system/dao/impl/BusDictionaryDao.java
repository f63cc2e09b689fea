/*
 * Loads a BusDictionary entry and its whole subtree. It runs one HQL query per visited entry, each
 * asking for rows whose busDdictionaryParentId equals that entry's id, and collects the results
 * depth first into a single list.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IBusDictionaryDao;
import com.lanlador.beautiHouse.system.model.BusDictionary;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 基本字典
 */
@Repository
public class BusDictionaryDao extends BaseDao<BusDictionary> implements IBusDictionaryDao {

	public List<BusDictionary> getChildrenByParent(BusDictionary b) {
		List<BusDictionary> reuslt = new ArrayList<BusDictionary>();
		// Query prefix, completed by appending an entry id for each level fetched.
		String hql = "from BusDictionary b where b.busDdictionaryParentId=";
		BusDictionary parentDictionary = getOne(b);
		if (parentDictionary != null) {
			reuslt.add(parentDictionary);
			List<BusDictionary> chrenBusDictionary = getAll(hql + parentDictionary.getId());
			// If b matches nothing, the list stays empty. Otherwise the order is parent first,
			// then each child followed by all its descendants: for P with children A and B, where
			// A has child C, the result is [P, A, C, B].
			getChildren(reuslt, chrenBusDictionary, hql);
		}
		return reuslt;
	}

	/**
	 * 获取所有的下级字典对象
	 * 
	 * @param result
	 * @param listBusDictionary
	 * @param hql
	 */
	private void getChildren(List<BusDictionary> result, List<BusDictionary> listBusDictionary, String hql) {
		if (listBusDictionary.size() > 0) {
			for (BusDictionary oneBusDictionary : listBusDictionary) {
				result.add(oneBusDictionary);
				List<BusDictionary> childrenBusDictionary = getAll(hql + oneBusDictionary.getId());
				 getChildren(result, childrenBusDictionary, hql); //递归 
			}
		}

	}

	/**
	 * 获取一个基本字典对象实例
	 * @param b
	 * @return
	 */
	@Override
	public BusDictionary getOne(BusDictionary b) {
		return super.getOne(b);
	}

}
