/*
 * Manages agent records and mirrors each change to the enterprise-account user directory through
 * WeixinUtil. The page endpoints only return view names, and getPageList passes the paging query
 * to the agent service. Saving and removing first write the local store. They then call the
 * directory with a JSON payload built from the same entities, using an access token fetched on
 * each request. Directory errors are caught and printed, so the local change is kept even when the
 * remote call fails.
 */
package com.lanlador.beautiHouse.objectManager.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.objectManager.model.AgentInfo;
import com.lanlador.beautiHouse.objectManager.service.IAgentInfoService;
import com.lanlador.beautiHouse.util.WeixinUtil;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("agent")
public class AgentManagerAction extends AbstractAction<AgentInfo>{
	@Autowired 
	private IAgentInfoService agentInfoService;
	
	@RequestMapping("/index")
	public String getIndex() {
		return "/agentManager/userList";
	}
	
	@RequestMapping("/add/index")
	public String getEdit() {
		return "/agentManager/addUser";
	}
	
	@RequestMapping("/binAunt/index")
	public String getBinAunt(){
		return "/agentManager/binAunt";
	}
	
	@RequestMapping("/getPageList")
	@ResponseBody 
	public Page<AgentInfo> getPageList(@RequestBody PageQuery<AgentInfo> proc) {
		return agentInfoService.getPage(proc);
	}
	
	@RequestMapping("/saveOrUpdate")
	public void saveOrUpdate(@RequestBody AgentInfo entity) {
				
		//获取有效的access_token
		String access_token = WeixinUtil.getUseAccessToken();
		//组装企业号接口所需的json数据
		JSONObject obj = new JSONObject();
		// For a new agent this userid is null or empty; it is overwritten once an id is generated
		// below.
		obj.put("userid",entity.getId());
		obj.put("name", entity.getAgentName());//名字
		obj.put("department", "['2']");//部门ID
		obj.put("mobile", entity.getPhone());//手机号
		// Null and empty ids both count as a new agent, which gets an id from the service's
		// rand().
		if(entity.getId() == null || "".equals(entity.getId())){
			entity.setId(agentInfoService.rand());
			// Put again so the directory user is created under the same id that is stored locally.
			obj.put("userid",entity.getId());
			agentInfoService.saveOrUpdate(entity);
			//企业号创建用户
			try{
				String result = WeixinUtil.createEmp(access_token,obj.toString());
				System.out.println(result);
			}catch(Exception e){
				e.printStackTrace();
			}
		} else {
			agentInfoService.saveOrUpdate(entity);
			//企业号修改用户
			try{
				String result = WeixinUtil.updateEmp(access_token,obj.toString());
				System.out.println(result);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 删除，批量删除数据
	 * */
	@RequestMapping("/remove")
	@ResponseBody 
	public String delete(@RequestBody AgentInfo[] entitys) {
		// Local rows are deleted before the directory call, so a failing remote request leaves
		// them deleted here.
		agentInfoService.deleteList(entitys);
		//封装ids为List 
		List<String> auntIds = new ArrayList<String>();
		for(int i=0;i<entitys.length;i++){
			auntIds.add(entitys[i].getId());
		} 
		//获取有效的access_token
		String access_token = WeixinUtil.getUseAccessToken();
		//组装企业号接口所需的json数据
		JSONObject obj = new JSONObject();
		// The ids keep the request order, and an empty request array still sends an empty
		// useridlist to the directory.
		obj.put("useridlist",auntIds);
		//调用企业号批量删除用户
		try{
			String result = WeixinUtil.batchDeleteEmp(access_token,obj.toString());
			System.out.println(result);
		}catch(Exception e){
			e.printStackTrace();
		}
		return "ok"; 
	}
	
	 
}
