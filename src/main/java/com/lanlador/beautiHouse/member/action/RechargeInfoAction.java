/*
 * Spring MVC controller under the recharge path that serves the recharge management page and
 * returns RechargeInfo records one page at a time. The paging request arrives as a JSON body and
 * goes unchanged to the recharge service, whose Page result is written back as the response body.
 */
package com.lanlador.beautiHouse.member.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.member.model.RechargeInfo;
import com.lanlador.beautiHouse.member.service.IRechargeInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("recharge")
public class RechargeInfoAction extends AbstractAction<RechargeInfo>{

	@Autowired
	private IRechargeInfoService rechargeInfoService;
	
	@RequestMapping("/index")
	public String getIndex(){
		
		return "rechargeManager/index";
	}
	
	@RequestMapping("/getPageData")
	@ResponseBody
	public Page<RechargeInfo> getPageData(@RequestBody PageQuery<RechargeInfo> proc){
		
		return rechargeInfoService.getPage(proc);
	}
}
