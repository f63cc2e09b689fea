/*
 * Guards every request. It first stores the session and request in SysContent. It then passes the
 * request on if the session holds a "user" attribute, or if the user_id and token parameters match
 * a stored member's token, or if the path is on an open list. Any other request is forwarded to
 * the admin login action. Token access sets no session attribute, so each such request must carry
 * both parameters again.
 */
package com.lanlador.beautiHouse.base.filter;

import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.util.SysContent;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;

public class LoginFilter implements Filter {

	@Autowired
	private IMemberInfoService memberInfoService;

	@Override
	public void destroy() {

	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		String unLoginDispatchURL = "/loginInfo/admin.do";
		final HttpServletRequest httpServletRequest = (HttpServletRequest) request;

		HttpSession session = httpServletRequest.getSession();
		// 将session保存在SysContent中
		SysContent.setSession(session);
		SysContent.setRequests(httpServletRequest);
		// Read once before any change to the session and reused by the check below, so it reflects
		// the state at entry.
		Object sessionUserAttribute = session.getAttribute("user");
		if (sessionUserAttribute == null) {
			session.setAttribute("user", null);
		}

		String requestURI = httpServletRequest.getRequestURI();
		String contextPath = httpServletRequest.getContextPath();
		String pathInfo = httpServletRequest.getPathInfo();
		// Built from the context path, servlet path and path info, so it never includes the query
		// string.
		String requestPath = contextPath + httpServletRequest.getServletPath()
				+ (pathInfo == null ? "" : pathInfo);
		if (sessionUserAttribute == null) {
			String userId = httpServletRequest.getParameter("user_id");
			String token = httpServletRequest.getParameter("token");
			if (userId != null && token != null) {
				MemberInfo memberInfo = memberInfoService.get(userId);
				// An unknown member or a token that differs from the stored one gets a plain-text
				// refusal, and the chain is not continued.
				if (memberInfo == null || !token.equals(memberInfo.getToken())) {
					response.getOutputStream().write("Permission denied, Token error.".getBytes());
					return;
				} else {
					chain.doFilter(request, response);
					return;
				}
			} else if (!(contextPath + "/loginInfo/checkLogin.do").equals(requestURI) &&
					!requestPath.toLowerCase().contains("/service/") &&
					!requestURI.equals(contextPath + "/") && !requestPath.contains("/mz/") &&
					!requestPath.contains("/api/")) {
				// Any other path is forwarded on the server side, so the browser URL stays the
				// same. The open list is the exact checkLogin.do URI, the context root, and paths
				// containing "/service/" (case-insensitive), "/mz/" or "/api/" (case-sensitive).
				httpServletRequest.getRequestDispatcher(unLoginDispatchURL).forward(request,
						response);
				return;
			}
		}
		chain.doFilter(request, response);
	}

	@Override
	public void init(FilterConfig arg0) throws ServletException {
	}


}
