/*
 * Reads SystemDictionary trees. A tree is rooted at the entry whose sysDictType equals the given
 * key, and its direct children are found by parentId. The recursive expansion then appends every
 * deeper level to the same list. getChildDataDictionaryByPId returns only the one level below a
 * given id.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.ISystemDictionaryDao;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SystemDictionaryDao extends BaseDao<SystemDictionary> implements ISystemDictionaryDao {

	
	
	public  List<SystemDictionary> getDataDictionaryAll(Integer dictionaryKey){
		List<SystemDictionary> list = getgetDataDictionaryChildren(dictionaryKey);
		getgetDataDictionaryChildrenAll(list); // 递归所有子数据对象
		return list;
	}
	
	public List<SystemDictionary> getgetDataDictionaryChildren(Integer dictionaryKey){
		SystemDictionary dataDictionary = new SystemDictionary();
		dataDictionary.setSysDictType(dictionaryKey);
		// The root is matched by example on sysDictType and is not itself part of the returned
		// list.
		SystemDictionary parentDataDictionary = super.getOne(dataDictionary);
		
		SystemDictionary queryDataDictionary = new SystemDictionary();
		queryDataDictionary.setParentId(parentDataDictionary.getId());
		return super.getAll(queryDataDictionary);
	}
	
	public void getgetDataDictionaryChildrenAll(List<SystemDictionary> list){
		if (list != null && list.size() > 0) {
			// Size is fixed before the loop, so appended entries are not visited again at this
			// level. Each element's subtree is expanded inside listC by the recursive call before
			// being appended. For children A and B, where A has child C, the list becomes [A, B,
			// C].
			int size = list.size();
			for(int i=0;i<size;i++){
				SystemDictionary d = new SystemDictionary();
				d.setParentId(list.get(i).getId());
				List<SystemDictionary> listC = super.getAll(d);
				getgetDataDictionaryChildrenAll(listC);
				list.addAll(listC);
			}
		}
	}

	/**
	 * 根据父级字典id，得到子级字典
	 * @param pid
	 * @return
	 */
	public List<SystemDictionary> getChildDataDictionaryByPId(Integer pid){
		SystemDictionary queryDataDictionary = new SystemDictionary();
		queryDataDictionary.setParentId(pid);
		return super.getAll(queryDataDictionary);
	}
}
