/*
 * Serves the member feedback page under the path menberFeedback, pages feedback records for it,
 * and accepts new feedback as JSON, stamping it with the server time before saving it through
 * IMemberFeedbackService.
 */
package com.lanlador.beautiHouse.other.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.other.model.MemberFeedback;
import com.lanlador.beautiHouse.other.service.IMemberFeedbackService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("menberFeedback")
public class MemberFeedbackAction extends AbstractAction<MemberFeedback>{

	@Autowired
	private IMemberFeedbackService memberFeedbackService;

	@RequestMapping("/index")
	public String getIndex(){
		return "/other/memberFeedback/index";
	}

	@RequestMapping("/getPage")
	@ResponseBody
	public Page<MemberFeedback> getPage(@RequestBody PageQuery<MemberFeedback> proc){
		return memberFeedbackService.getPage(proc);
	}
	
	@RequestMapping("/Service/saveFeedback")
	@ResponseBody
	public String saveFeedback(@RequestBody MemberFeedback entity){
		 // A new formatter for each call, since SimpleDateFormat is not thread-safe and this
		 // handler can run on many request threads at once; the pattern gives a 19-character,
		 // zero-padded, 24-hour local time.
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		 
		String newDate = df.format(new Date());
		// Overwrites any operateTime the client sent.
		entity.setOperateTime(newDate);
		memberFeedbackService.save(entity);
		// The plain text ok is the whole response body.
		return "ok";
	}
}
