/*
 * Dictionary service that forwards each query unchanged to the dictionary DAO: one returns all
 * entries for a dictionary key, one returns the children under a parent id. getDao exposes the
 * same DAO to the inherited BaseService operations.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.ISystemDictionaryDao;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.service.ISystemDictionaryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
* @Description: 系统字典业务操作类
*/
@Service
public class SystemDictionaryService extends BaseService<SystemDictionary> implements ISystemDictionaryService{

		@Autowired
		private ISystemDictionaryDao systemDictionaryDao;
		
		/* (non-Javadoc)
		 * @see com.lanlador.beautiHouse.base.service.impl.BaseService#getDao()
		 */
		@Override
		public IBaseDao<SystemDictionary> getDao() {
			return systemDictionaryDao;
		}
		@Override
		public List<SystemDictionary> getDataDictionaryAll(Integer dictionaryKey) {
			// The key, null included, is passed as is, so any filtering rule lives in the DAO.
			return systemDictionaryDao.getDataDictionaryAll(dictionaryKey);
		}

		@Override
		public List<SystemDictionary> getChildDataDictionaryByPId(Integer pid) {
			return systemDictionaryDao.getChildDataDictionaryByPId(pid);
		}

		
}
