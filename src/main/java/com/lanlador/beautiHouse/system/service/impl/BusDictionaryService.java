/*
 * Business-dictionary service that routes base CRUD to IBusDictionaryDao through getDao and
 * forwards child and single-entry lookups to the same DAO.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IBusDictionaryDao;
import com.lanlador.beautiHouse.system.model.BusDictionary;
import com.lanlador.beautiHouse.system.service.IBusDictionaryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusDictionaryService extends BaseService<BusDictionary>
		implements IBusDictionaryService {

	@Autowired
	private IBusDictionaryDao busDictionaryDao;

	@Override
	public IBaseDao<BusDictionary> getDao() {
		return this.busDictionaryDao;
	}

	@Override
	public List<BusDictionary> getChildrenByParent(BusDictionary busDictionary) {

		return busDictionaryDao.getChildrenByParent(busDictionary);
	}

	@Override
	public List<BusDictionary> getKeyNotNullBusDictionary() {
		List<BusDictionary> dictionaries = busDictionaryDao.getAll();
		// Removes entries with a null key from the fetched list in place. After each removal both
		// i and the bound j step back, so the element that shifted into slot i is checked next.
		// Example: for [a, null, null, b], i=1 removes the first null, i returns to 1 and removes
		// the second, then i=1 checks b, and the result is [a, b].
		for (int i = 0, j = dictionaries.size(); i < j; i++) {
			if (dictionaries.get(i).getBusDictionaryKey() == null) {
				dictionaries.remove(i);
				i--;
				j--;
			}
		}
		return dictionaries;
	}

	@Override
	public BusDictionary getOne(BusDictionary b) {
		return busDictionaryDao.getOne(b);
	}

}
