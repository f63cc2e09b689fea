/*
 * Serves message template management under the messageTemplate path. Two handlers return page view
 * names. The rest bind a JSON body, pass it to the template service and return data or the plain
 * text ok. Enabling goes through the service, so the other templates of the same type are switched
 * off in the same call.
 */
package com.lanlador.beautiHouse.template.message;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("messageTemplate")
public class MessageTemplateController {
	
	@Autowired
	private IMessageTemplateService messageTemplateService;
	
	@RequestMapping("/index")
	public String getIndex() {
		return "/messageTemplate/index";
	}
	
	@RequestMapping("/add/index")
	public String getAdd() {
		return "/messageTemplate/add";
	}
	
	/**
	 * 模板消息分页列表
	 * @param pageQuery
	 * @return
	 */
	@RequestMapping(value = "/pageList")
	public 	@ResponseBody Page<MessageTemplate> pageList(@RequestBody PageQuery<MessageTemplate> pageQuery) {
		return messageTemplateService.getPage(pageQuery);
	}

	/**
	 * 
	 * @Description: 模板消息列表
	 * @return
	 * @return List<MessageTemplate>
	 */
	@RequestMapping(value = "/getList")
	@ResponseBody
	public List<MessageTemplate> getList() {
		return messageTemplateService.getList();
	}
	
	/**
	 * 保存或修改
	 * @param entity
	 */
	@RequestMapping(value = "/saveOrUpdate")
	public void saveOrUpdate(@RequestBody MessageTemplate entity) {
		messageTemplateService.saveOrUpdate(entity);
	}

	/**
	 * 
	 * @Description: 根据id查询一条消息模板
	 * @param entity
	 * @return
	 * @return MessageTemplate
	 */
	@RequestMapping(value = "/getEditRow")
	public @ResponseBody MessageTemplate getEditRow(@RequestBody MessageTemplate entity) {
		return messageTemplateService.getOne(entity);
	}

	/**
	 * 
	 * @Description: 删除
	 * @param entitys
	 * @return
	 * @return String
	 */
	@RequestMapping(value = "/remove")
	public @ResponseBody String delete(@RequestBody MessageTemplate[] entitys) {
		// The whole array goes to deleteList in one call, and ok is written as the response text
		// only after it returns.
		messageTemplateService.deleteList(entitys);// 批量删除
		return "ok";
	}
	
	/**
	 * 
	 * @Description: 启用一条模板数据，会同时将同类型的其他模板停用
	 * @param entity
	 * @return
	 * @return String
	 */
	@RequestMapping(value = "/enable")
	@ResponseBody
	public String enableTemplate(@RequestBody MessageTemplate entity) {
		// The posted entity must identify an existing template, since the service loads it before
		// marking it enabled.
		messageTemplateService.enableTemplate(entity);
		return "ok";
	}
}
