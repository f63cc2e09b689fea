package com.lanlador.beautiHouse.template.message;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.communicate.shortmessage.ShortMessageTempleteType;

import java.util.Map;

public interface IMessageTemplateService extends IBaseService<MessageTemplate>{
	/**
	 * 
	 * @Description: 启用一条模板数据，会同时将同类型的其他模板停用
	 * @param entity
	 * @return void
	 */
	public void enableTemplate(MessageTemplate entity);
	/**
	 * 
	 * @Description: 获取短信模板
	 * @param typeId（短信模板类型ID  system_dictionary有对应类型）
	 * @return
	 * @throws Exception
	 * @return String
	 */
	public String getMessage(Integer typeId,Map<String, String> dataMap)throws Exception;
	
	/**
	 * 
	 * @Description: 获取短信模板
	 * @param distributedordernotifytemplete
	 * @param shortMessageKeyValueMap
	 * @return
	 * @throws Exception
	 * @return String
	 */
	public String getMessage(ShortMessageTempleteType distributedordernotifytemplete,Map<String, String> shortMessageKeyValueMap)throws Exception;
}
