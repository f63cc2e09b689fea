/*
 * Serves the short-message pages and endpoints under "shortmessage". It has two view routes, a
 * paged record query, a report callback that only logs the raw posted body, a verification-code
 * request and a free-text send. Verification codes go through one HashMap of per-number snapshots
 * stored as a servlet-context attribute, so every session in the web application shares it. The
 * controller creates that map on first use and passes it to ShortMessageService. Sending uses the
 * "user" session attribute's user name as sender and turns any exception into a failed
 * ShortMessageSendResult.
 */
package com.bravobex.shortmessage;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.bravobex.session.SessionAttributeName;
import com.bravobex.shortmessage.code.verification.VerificationCodeSnapshoot;
import com.bravobex.shortmessage.service.ShortMessageService;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("shortmessage")
public class ShortMessageController {

	@Autowired
	private ShortMessageService shortMessageService;
	private Logger LOGGER = Logger.getLogger(this.getClass());

	@RequestMapping(value = "/index")
	public String index() {
		return "/shortMessage/sendMessage";
	}

	@RequestMapping(value = "/record/index")
	public String message() {
		return "/shortMessage/messageRecord";
	}

	@RequestMapping(value = "/pageList")
	public @ResponseBody
	Page<ShortMessage> pageList(@RequestBody PageQuery<ShortMessage> pageQuery) {
		// The JSON body is bound to a PageQuery, the service does the paging, and the resulting
		// page is written back as the response body.
		return shortMessageService.getPage(pageQuery);
	}

	@RequestMapping(value = "/service/chanzor/report/status")
	@ResponseBody
	public void statusReportOnChanzor(@RequestBody String reportData) {
		LOGGER.info(reportData);
	}

	@RequestMapping(method = RequestMethod.GET, value = "/service/code/verification")
	@ResponseBody
	public ShortMessageSendResult getVerificationCode(HttpSession httpSession, @ModelAttribute("user") UserInfo sender,
			String mobilePhoneNumber) {

		ServletContext servletContext = httpSession.getServletContext();
		HashMap<String, VerificationCodeSnapshoot> phoneVerificationCodeSnapshootMap;
		// Locking on the context makes the check-then-create step atomic, so concurrent first
		// requests cannot each install their own map; the map itself is used after the lock is
		// released.
		synchronized (servletContext) {
			Object phoneVerificationCodeSnapshootMapObject = servletContext.getAttribute(SessionAttributeName.VERIFICATION_CODE);
			if (phoneVerificationCodeSnapshootMapObject != null) {
				phoneVerificationCodeSnapshootMap = (HashMap<String, VerificationCodeSnapshoot>) phoneVerificationCodeSnapshootMapObject;
			} else {
				phoneVerificationCodeSnapshootMap = new HashMap<String, VerificationCodeSnapshoot>();
				servletContext.setAttribute(SessionAttributeName.VERIFICATION_CODE, phoneVerificationCodeSnapshootMap);
			}
		}

		ShortMessageSendResult shortMessageSendResult = shortMessageService
				.sendVerificationCode(null, phoneVerificationCodeSnapshootMap, mobilePhoneNumber);

		return shortMessageSendResult;
	}

	@RequestMapping(method = RequestMethod.POST, value = "/send")
	@ResponseBody
	public ShortMessageSendResult send(HttpSession httpSession, String mobilePhoneNumber, String smsContent) {

		// Expects the logged-in UserInfo under "user"; if it is absent, getUserName throws inside
		// the try, and the caller gets a failed result instead of an error response.
		UserInfo userInfo = (UserInfo) httpSession.getAttribute("user");
		ShortMessageSendResult shortMessageSendResult = null;

		try {

			shortMessageSendResult = shortMessageService.send(userInfo.getUserName(), mobilePhoneNumber, smsContent);

		} catch (Exception e) {
			e.printStackTrace();
			// The failure result carries e.getMessage(), which can be null for exceptions created
			// without a message.
			shortMessageSendResult = new ShortMessageSendResult(false, e.getMessage());
		}

		return shortMessageSendResult;
	}

}
