/*
 * DAO contract for message templates, adding nothing to the base DAO.
 */
package com.lanlador.beautiHouse.template.message;

import com.lanlador.beautiHouse.base.dao.IBaseDao;

public interface IMessageTemplateDao extends IBaseDao<MessageTemplate>{
	
}
