/*
 * Service contract for aunt-to-service relations, extending the generic base service with a batch
 * save of one aunt's service links.
 */
package com.lanlador.beautiHouse.objectManager.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.objectManager.model.AuntServiceRelation;

public interface IAuntServiceRelationService extends IBaseService<AuntServiceRelation> {

	/**
	 * 保存阿姨服务关系
	 * 
	 * @param entitys
	 */
	void saveServiceRelation(AuntServiceRelation[] entitys);

}
