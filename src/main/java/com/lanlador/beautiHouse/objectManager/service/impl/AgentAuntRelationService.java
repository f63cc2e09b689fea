/*
 * Replaces an agent's set of aunt relations as one batch. The agent id is taken from the first
 * element, every stored relation of that agent is deleted, and then the whole array is saved.
 * getDao hands the injected DAO to the inherited base service.
 */
package com.lanlador.beautiHouse.objectManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.objectManager.dao.IAgentAuntRelationDao;
import com.lanlador.beautiHouse.objectManager.model.AgentAuntRelation;
import com.lanlador.beautiHouse.objectManager.service.IAgentAuntRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentAuntRelationService extends BaseService<AgentAuntRelation> implements IAgentAuntRelationService {

	@Autowired
	private IAgentAuntRelationDao agentAuntRelationDao;

	@Override
	public IBaseDao<AgentAuntRelation> getDao() {
		return this.agentAuntRelationDao;
	}

	@Override
	public void saveRelation(AgentAuntRelation[] entitys) {
		if (entitys != null) {
			// String literals are interned, so this lock is shared with any other block that
			// synchronizes on the same literal, including the aunt-service relation save.
			synchronized ("permission_flag") {
				if (entitys.length > 0 && entitys[0] != null) {
					String agentId = entitys[0].getAgentId();
					List<AgentAuntRelation> list = this.getListByAgent(agentId);
					if (list != null) {
						this.deleteList(list);
					}
					// If the first element has no aunt id, the agent's relations are deleted and
					// nothing is saved, which leaves the agent with no aunts.
					if (entitys[0].getAuntId() != null) {
						this.save(entitys);
					}
				}
			}
		}
	}

	private List<AgentAuntRelation> getListByAgent(String agentId) {
		StringBuffer hql = new StringBuffer();
		hql.append("from AgentAuntRelation as r");
		hql.append(" where r.agentId = '" + BaseDao.escapeHqlLiteral(agentId) + "'");
		return agentAuntRelationDao.getAll(hql.toString());
	}

}
