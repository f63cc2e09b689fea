/*
 * Starts the DataPush consumer threads, broadcast first and then direct. Each call adds another
 * pair of threads.
 */
package com.lanlador.beautiHouse.base.dwr;

import org.apache.log4j.Logger;

public class PageSessionListener {
    private static final Logger log = Logger.getLogger(PageSessionListener.class);

    /**
     * 定向推送和广播推送
     */
    public static void startListen() {
	// 广播推送
	DataPush.startPushBroadcastData();
	// 定向推送
	DataPush.startPushDirectData();
    }
}
