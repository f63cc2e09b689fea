/*
 * Called from browser pages through DWR. test prints the current page. init copies the logged-in
 * user's id from the HTTP session attribute "user" into the script session as "userNo", which
 * DataPush's direct thread matches against each item's userId.
 */
package com.lanlador.beautiHouse.base.dwr;

import com.lanlador.beautiHouse.system.model.UserInfo;

import javax.servlet.http.HttpSession;

import org.directwebremoting.ScriptSession;
import org.directwebremoting.ServerContextFactory;
import org.directwebremoting.WebContext;
import org.directwebremoting.WebContextFactory;

/**
 * dwr测试服务
 */
public class DwrService {
    public void test() {
	WebContext context = WebContextFactory.get();
	System.out.println("page:" + context.getCurrentPage());
    }

    public void init() {
	System.out.println("--init--");

	WebContext context = WebContextFactory.get();

	ServerContextFactory.get().getContextPath();
	System.out.println("page:" + context.getCurrentPage());
	System.out.println("--context--" + context);
	// 获得会话信息
	HttpSession session = context.getSession();
	ScriptSession scriptSession = context.getScriptSession();
	// Without a "user" attribute no userNo is set, so this script session receives only broadcast
	// pushes.
	if (session.getAttribute("user") != null) {
	    String userId = ((UserInfo) session.getAttribute("user")).getId();

	    // 在scriptSession中保存用户ID以作为定向推送的判断
	    scriptSession.setAttribute("userNo", userId);
	}
    }

}
