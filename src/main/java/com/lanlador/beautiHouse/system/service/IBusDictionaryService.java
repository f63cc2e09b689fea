/*
 * Business-dictionary service: base CRUD plus child lookup by parent, a list of entries whose key
 * is non-null, and a single-entry lookup by probe.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.BusDictionary;

import java.util.List;

public interface IBusDictionaryService extends IBaseService<BusDictionary> {

	List<BusDictionary> getChildrenByParent(BusDictionary busDictionary);

	List<BusDictionary> getKeyNotNullBusDictionary();

	BusDictionary getOne(BusDictionary b);

}
