/*
 * Stores message templates and renders, with FreeMarker, the one enabled for a template type.
 * enableTemplate keeps one template per type enabled by switching all of that type off, then the
 * chosen one on. getMessage finds the enabled template for a type id and fills it from a string
 * map. The ShortMessageTempleteType overload converts its code to that id.
 */
package com.lanlador.beautiHouse.template.message;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.communicate.shortmessage.ShortMessageTempleteType;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
* @Description: 消息模板业务操作类
*/
@Service
public class MessageTemplateService extends BaseService<MessageTemplate> implements IMessageTemplateService {

	@Autowired
	private MessageTemplateDao messageTemplateDao;
	
	@Override
	public IBaseDao<MessageTemplate> getDao() {
		return this.messageTemplateDao;
	}

	/* (non-Javadoc)
	 * @see com.lanlador.beautiHouse.template.message.IMessageTemplateService#enableTemplate(com.lanlador.beautiHouse.template.message.MessageTemplate)
	 */
	@Override
	public void enableTemplate(MessageTemplate entity) {
		// 通过模板类型，将同类型模板信息的启用字段都改成不启用状态
		MessageTemplate typeEntity = new MessageTemplate();
		typeEntity.setTemplateType(entity.getTemplateType());
		// The probe sets only the type, so this list includes the template being enabled, and
		// switching it off here before on below leaves exactly it enabled.
		List<MessageTemplate> templateList = super.getList(typeEntity);
		for(MessageTemplate obj:templateList){
			obj.setEnable(0);
			super.update(obj);
		}
		// 然后将设置需要启用的模板信息设置成启用状态
		MessageTemplate messageTemplate = super.getOne(entity);
		messageTemplate.setEnable(1);//启用
		super.update(messageTemplate);
	}


	/* (non-Javadoc)
	 * @see com.lanlador.beautiHouse.template.message.IMessageTemplateService#getMessage(java.lang.Integer, java.util.Map)
	 */
	@Override
	public String getMessage(Integer typeId,Map<String, String> dataMap) throws Exception{
		//1.通过类型ID找对应的正在使用中的的模板
		//2.将Map数据渲染到模板语句中
		//3.返回结果，若找不到可用模板，则返回null
		MessageTemplate messageTemplate = new MessageTemplate();
		SystemDictionary dict = new SystemDictionary();
		dict.setId(typeId);
		messageTemplate.setTemplateType(dict);
		messageTemplate.setEnable(1);
		// The probe matches the type id and enabled flag 1, so a type with no enabled template
		// gives null below.
		MessageTemplate result = messageTemplateDao.getOne(messageTemplate);
		
		// 通过StringTemplateLoader加载模板并填充数据
		if (result!=null) {
			// A fresh Configuration and loader are built per call, with the content registered as
			// myTemplate; content Hello ${name} with dataMap {name=Amy} renders Hello Amy, and a
			// placeholder missing from the map makes process throw.
			Configuration cfg = new Configuration();
			StringTemplateLoader stringLoader = new StringTemplateLoader();  
			
			String templateContent = result.getContent();
			stringLoader.putTemplate("myTemplate", templateContent);  
			cfg.setTemplateLoader(stringLoader);
			Template	template = cfg.getTemplate("myTemplate","utf-8");  
			StringWriter writer=new StringWriter();   
			template.process(dataMap, writer);  
			System.out.println(writer.toString());
			
			return writer.toString();
		}
		
		return null;
		
	}

	/* (non-Javadoc)
	 * @see com.lanlador.beautiHouse.template.message.IMessageTemplateService#getMessage(com.lanlador.communicate.shortmessage.ShortMessageTempleteType, java.util.Map)
	 */
	@Override
	public String getMessage(ShortMessageTempleteType distributedordernotifytemplete,Map<String, String> shortMessageKeyValueMap)throws Exception{
		// The code goes through Integer.valueOf, so a code that is not a number throws
		// NumberFormatException.
		return this.getMessage(Integer.valueOf(distributedordernotifytemplete.getCode()), shortMessageKeyValueMap);
	}
	
}
