/*
 * Endpoints for the company-information record returned by getOne(): a page view, a JSON read of
 * that record and a JSON save.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.system.model.CompanyInfo;
import com.lanlador.beautiHouse.system.service.ICompanyInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("companyInfo")
public class CompanyInfoAction extends AbstractAction<CompanyInfo>{

	@Autowired
	private ICompanyInfoService	companyInfoService;
	
	
	@RequestMapping("/index")
	public String getIndex(){
		// Returns a view name for the page, not data.
		return "companyInfo/index";
	}
	
	@RequestMapping("/getData")
	@ResponseBody
	public CompanyInfo getOne() {
		CompanyInfo about = companyInfoService.getOne();
		return about;
	}
	
	@RequestMapping("/saveOrUpdate")
	@ResponseBody
	public String save(@RequestBody CompanyInfo entity) {
		// saveOrUpdate decides between insert and update; once it returns, the reply is always the
		// text ok.
		companyInfoService.saveOrUpdate(entity);
		return "ok";
	}
	
}
