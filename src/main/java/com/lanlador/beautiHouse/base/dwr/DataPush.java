/*
 * Starts endless background threads that drain DataPool and hand each Data item to browser pages
 * through DWR reverse ajax, calling the client function callBack with the item's JSON. The target
 * page is the context path plus directPage; for example, "/app" and "/index.jsp" give
 * "/app/index.jsp". Broadcasts reach every script session on that page. Direct pushes reach only
 * sessions whose "userNo" attribute, set by DwrService.init, equals the item's userId. Each call
 * to a start method spawns another thread on the same queue.
 */
package com.lanlador.beautiHouse.base.dwr;

import com.lanlador.beautiHouse.util.JsonUtil;

import org.apache.log4j.Logger;
import org.directwebremoting.Browser;
import org.directwebremoting.ScriptSession;
import org.directwebremoting.ScriptSessionFilter;
import org.directwebremoting.ScriptSessions;
import org.directwebremoting.ServerContextFactory;

/**
 * dwr定向/广播-动态刷新
 */
public class DataPush {
    static final Logger log = Logger.getLogger(DataPush.class);

    /**
     * 广播推送数据
     */
    public static void startPushBroadcastData() {
	new Thread() {
	    public void run() {

		while (true) {
		    // Blocks until a broadcast item is queued.
		    final Data data = DataPool.getBroadcastData();
		    final String page = ServerContextFactory.get().getContextPath() + data.getDirectPage();
		    // Inside withPage, addFunctionCall targets the script sessions of that page.
		    Browser.withPage(page, new Runnable() {
			public void run() {
			    System.out.println("广播\t" + page + "\t");
			    // 转成json数据
			    String jsonData = JsonUtil.toJson(data);
			    // 调用客户端方法callBack
			    // 参数一:js方法名,参数二:方法参数
			    ScriptSessions.addFunctionCall("callBack", new Object[] { jsonData });
			    log.info("广播\t" + page + "\t" + jsonData);
			}
		    });

		}
	    }
	}.start();
	System.out.println("已启动广播推送");
    }

    /**
     * 定向推送
     */
    public static void startPushDirectData() {
	new Thread() {
	    public void run() {
		while (true) {
		    final Data data = DataPool.getdirectData();
		    final String page = ServerContextFactory.get().getContextPath() + data.getDirectPage();
		    Browser.withPageFiltered(page, new ScriptSessionFilter() {
			public boolean match(ScriptSession scriptSession) {
			    boolean isMatch = false;
			    if (data != null) {
				String pushUserId = data.getUserId();
				if (scriptSession != null) {
				    // Sessions without a "userNo" attribute never match, so they receive no direct
				    // pushes.
				    Object userSessionAttribute = scriptSession.getAttribute("userNo");
				    if (userSessionAttribute != null) {
					String userId = userSessionAttribute.toString();
					// 把与推送相同用户的会话找出来
					isMatch = pushUserId.equals(userId);
				    }
				}
			    }
			    return isMatch;
			}
		    }, new Runnable() {
			public void run() {

			    // 转成json数据
			    String jsonData = JsonUtil.toJson(data);
			    // 调用客户端方法callBack
			    // 参数一:js方法名,参数二:方法参数
			    ScriptSessions.addFunctionCall("callBack", new Object[] { jsonData });
			    log.info("定向\t" + page + "\t" + jsonData);
			}
		    });

		}
	    }
	}.start();
	System.out.println("已启动定向推送");

    }

}
