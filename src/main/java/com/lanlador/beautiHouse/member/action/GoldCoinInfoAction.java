/*
 * Spring MVC controller under the goldCoin path that serves the gold coin list and check pages,
 * returns GoldCoinInfo records a page at a time, and records a review. The review handler loads
 * the stored record by id, copies only the audit opinion from the request body, stamps the session
 * user as reviewer and the review status as 2, then saves the record.
 */
package com.lanlador.beautiHouse.member.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.member.model.GoldCoinInfo;
import com.lanlador.beautiHouse.member.service.IGoldCoinInfoService;
import com.lanlador.beautiHouse.system.model.UserInfo;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("goldCoin")
public class GoldCoinInfoAction extends AbstractAction<GoldCoinInfo>{
	
	@Autowired
	private IGoldCoinInfoService goldCoinInfoService;
	
	@RequestMapping("/index")
	public String getIndex(){
		return "/goldCoin/index";
	}

	@RequestMapping("/getPageList")
	@ResponseBody
	public Page<GoldCoinInfo> getPageData(@RequestBody PageQuery<GoldCoinInfo> query){
		
		return goldCoinInfoService.getPage(query);
	}
	
	@RequestMapping("/check/index")
	public String getPage(){
		
		return "/goldCoin/check";
	}

	@RequestMapping("/saveOrUpdata")
	public void getData(@RequestBody GoldCoinInfo entity, HttpServletRequest request){
		
		Integer id = entity.getId();
		// Only the posted id is used for the lookup; other posted fields except the opinion are
		// ignored, so they cannot overwrite stored values.
		GoldCoinInfo newEntity = goldCoinInfoService.getOne(new GoldCoinInfo(id));
		//审核意见
		newEntity.setAudit0pinion(entity.getAudit0pinion());
		// Reads the UserInfo stored under the session key "user"; with no one logged in this is
		// null and the next line throws a NullPointerException.
		UserInfo user = (UserInfo) request.getSession().getAttribute("user");
		//审核人Id
		String reviewerId = user.getId();
		newEntity.setReviewer(reviewerId);
		//复审状态
		newEntity.setReviewStatus(2);
		goldCoinInfoService.saveOrUpdate(newEntity);
	}
	
}
