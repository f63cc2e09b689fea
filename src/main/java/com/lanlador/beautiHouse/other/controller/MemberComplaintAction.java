/*
 * Serves the member complaint page and its data: getIndex returns the view name, and getPage takes
 * a PageQuery<MemberComplaint> from the JSON request body and returns the page from
 * IMemberComplaintService as JSON.
 */
package com.lanlador.beautiHouse.other.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.other.model.MemberComplaint;
import com.lanlador.beautiHouse.other.service.IMemberComplaintService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("memberComplaint")
public class MemberComplaintAction extends AbstractAction<MemberComplaint>{

	@Autowired
	private IMemberComplaintService memberComplaintService;

	@RequestMapping("/index")
	public String getIndex(){
		return "/other/memberComplaint/index";
	}

	@RequestMapping("/getPage")
	@ResponseBody
	public Page<MemberComplaint> getPage(@RequestBody PageQuery<MemberComplaint> proc){

		return memberComplaintService.getPage(proc);

	}

}
