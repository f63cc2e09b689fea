/*
 * Replaces the full set of service relations of one aunt. The aunt id comes from the first
 * element, every stored relation of that aunt is deleted, and the array is then saved whole.
 * getDao exposes the injected DAO to the inherited base-service methods.
 */
package com.lanlador.beautiHouse.objectManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.objectManager.dao.IAuntServiceRelationDao;
import com.lanlador.beautiHouse.objectManager.model.AuntServiceRelation;
import com.lanlador.beautiHouse.objectManager.service.IAuntServiceRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuntServiceRelationService extends BaseService<AuntServiceRelation> implements IAuntServiceRelationService {

	@Autowired
	private IAuntServiceRelationDao auntServiceRelationDao;

	@Override
	public IBaseDao<AuntServiceRelation> getDao() {
		return this.auntServiceRelationDao;
	}

	@Override
	public void saveServiceRelation(AuntServiceRelation[] entitys) {
		if (entitys != null) {
			// The interned literal makes this the same lock as the agent-aunt relation save, so
			// the delete-then-save of either runs one at a time across both services.
			synchronized ("permission_flag") {
				if (entitys.length > 0 && entitys[0] != null) {
					String auntId = entitys[0].getAuntId();
					List<AuntServiceRelation> list = this.getListByUser(auntId);
					if (list != null) {
						this.deleteList(list);
					}
					// If the first element lacks an aunt id or a service id, the delete above
					// still runs but nothing is saved.
					if (entitys[0].getAuntId() != null && entitys[0].getServiceId() != null) {
						this.save(entitys);
					}
				}
			}
		}
	}
	
	private List<AuntServiceRelation> getListByUser(String auntId){
		StringBuffer hql =new StringBuffer();
		hql.append("from AuntServiceRelation as r");
		hql.append(" where r.auntId = '"+ BaseDao.escapeHqlLiteral(auntId) +"'");
		return this.auntServiceRelationDao.getAll(hql.toString());
	}

}
