package com.lanlador.beautiHouse.template.message;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;

import org.springframework.stereotype.Repository;

/**   
* @Description: 消息模板
*/
@Repository
public class MessageTemplateDao extends BaseDao<MessageTemplate> implements IMessageTemplateDao{

}
