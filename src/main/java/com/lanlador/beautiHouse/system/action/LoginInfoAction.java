/*
 * Handles sign-in and sign-out. checkLogin matches the name and the MD5Util-hashed password
 * against users that are not logically deleted. On success it records the user in session
 * attributes and in an online-user list held in the ServletContext. That list is shared by all
 * requests, so it is changed only under a lock on the context. logout clears and invalidates the
 * session.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.model.Result;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.IAuthorizationService;
import com.lanlador.beautiHouse.system.service.IUserInfoService;
import com.lanlador.beautiHouse.util.MD5Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/loginInfo")
public class LoginInfoAction {

	@Autowired
	private IAuthorizationService authorizationService;
	@Autowired
	private IUserInfoService    userinfoService;

	@RequestMapping("/admin")
	public String index(HttpServletRequest request, HttpServletResponse response) {
		return "/index/login";
	}

	@RequestMapping("/checkLogin")
	@ResponseBody
	public Result checkLogin(UserInfo loginInfo, HttpServletRequest request, HttpServletResponse repsonse) {
		Result result = new Result();
		HttpSession session = request.getSession();
		// The submitted password is replaced by its hash before the query, so stored passwords
		// must be in the same hashed form.
		loginInfo.setUserPwd(MD5Util.encypt(loginInfo.getUserPwd()));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userName", loginInfo.getUserName());
		params.put("userPwd", loginInfo.getUserPwd());
		// Named parameters bind the name and the hash, and logically deleted users never match.
		String hql = "from UserInfo where isLogicDelete = false and userName=:userName and userPwd=:userPwd";
		
		UserInfo user = userinfoService.getOne(hql, params);
		if (user != null) {
			ServletContext application  = request.getSession().getServletContext();
			// Synchronizing on the ServletContext serializes the read-modify-write of
			// onlineUserList across concurrent logins.
			synchronized (application) {
			List<UserInfo> onlineUserList = (List<UserInfo>)application.getAttribute("onlineUserList");
			if(onlineUserList != null){
				// Removes the first entry with the same user id, so a re-login replaces that
				// user's old entry instead of adding a second one.
				for(int i = 0;i < onlineUserList.size(); i++){
					if(user.getId().equals(onlineUserList.get(i).getId())){
						onlineUserList.remove(i);
						break;
					}
				}
			}else{
				onlineUserList = new ArrayList<UserInfo>();
			}
			user.setLoginTime(new Date());
			user.setIp(request.getRemoteAddr());
			onlineUserList.add(user);
			// The list is written back so that a newly created list is visible to later requests.
			application.setAttribute("onlineUserList", onlineUserList);
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// loginTime is stored in the session as formatted text, while the user object keeps
			// the Date.
			session.setAttribute("loginTime", sdf.format(user.getLoginTime()));
			session.setAttribute("user", user);
			session.setAttribute("userNo", user.getId());
			result.setAuthority(true);
		} else {
			// authority is not set on this path; only the message is filled in.
			result.setMessage("用户名或密码输入错误!");
		}
		return result;
	}

	@RequestMapping("/systemIndex/index")
	public String sysIndex(HttpServletRequest request, HttpServletResponse response) {
		return "/index/adminIndex";
	}

	@RequestMapping("/removeSession")
	public void removeSession(HttpServletRequest request) {
		// Removes only the user attribute; the session itself stays valid.
		request.getSession().removeAttribute("user");
	}

	@RequestMapping("/logout")
	public String logout(HttpServletRequest request) {
		HttpSession session = request.getSession();
		session.removeAttribute("user");
		// Invalidating the session drops every remaining session attribute.
		session.invalidate();
		return "/index/login";
	}

}
