/*
 * Spring MVC controller under the member path that serves the member list and add pages, returns
 * MemberInfo records a page at a time, and saves a new member. Saving always replaces any posted
 * id with one built from the service's rand() value before calling save, so a client-supplied id
 * is never kept.
 */
package com.lanlador.beautiHouse.member.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.configurationManager.service.ITopUpPolicyConfigurationService;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("member")
public class MemberInfoAction extends AbstractAction<MemberInfo>{
	
	@Autowired
	private IMemberInfoService memberInfoService;
	
	@Autowired
	private ITopUpPolicyConfigurationService topUpPolicyConfigurationService;

	@RequestMapping("/index")
	public String getIndex(){
		return "member/index";
	}
	
	@RequestMapping("/getPageList")
	@ResponseBody
	public Page<MemberInfo> getPageList(@RequestBody PageQuery<MemberInfo> proc){
		
		return memberInfoService.getPage(proc);
	}
	
	@RequestMapping("/page/add")
	public String showAddPage(){
		return "member/detail";
	}
	
	@RequestMapping("/save")
	public void saveOrUpdate(@RequestBody MemberInfo entity){
		
		// Builds the id by string concatenation: if rand() yields 12345 the id becomes "m12345",
		// whatever the type of rand's result.
		entity.setId("m"+memberInfoService.rand());
		
		memberInfoService.save(entity);
	}

}
