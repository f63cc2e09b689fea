/*
 * Two static unbounded queues hold push Data: one for direct pushes and one for broadcasts.
 * Producers add an item and then notify on that queue's monitor. Each getter loops, blocking until
 * it can poll an item.
 */
package com.lanlador.beautiHouse.base.dwr;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 推送数据池,取数据时若为空则等待新数据
 */
public class DataPool {

    /** 定向数据 */
    private static ConcurrentLinkedQueue<Data> directData = new ConcurrentLinkedQueue<Data>();

    /** 广播的数据 */
    private static ConcurrentLinkedQueue<Data> broadcastData = new ConcurrentLinkedQueue<Data>();

    /**
     * 添加推送的数据
     * 
     * @param data
     * @deprecated
     */
    @Deprecated
    public static void addData(Data data) {
	// Any push type other than broadcast, including null, goes to the direct queue.
	if (data.getPushType() == EPushType.broadcast) {
	    broadcastData.add(data);
	    synchronized (broadcastData) {
		broadcastData.notifyAll();
	    }
	} else {
	    directData.add(data);
	    synchronized (directData) {
		// This wakes a single waiting thread, while the other add methods wake all waiting
		// threads.
		directData.notify();
	    }
	}
    }

    /**
     * 添加定向推送数据
     * 
     * @param pushData
     *            推送的数据
     */
    public static void addDirectPushData(Data pushData) {
	directData.add(pushData);
	synchronized (directData) {
	    directData.notifyAll();
	}
    }

    /**
     * 添加广播数据
     * 
     * @param pushData
     *            推送的数据
     */
    public static void addBroadcastPushData(Data pushData) {
	broadcastData.add(pushData);
	synchronized (broadcastData) {
	    broadcastData.notifyAll();
	}
    }

    /**
     * 获取定向数据
     * 
     * @return 定向数据
     */
    public static Data getdirectData() {
	Data poll = null;
	while (true) {
	    poll = directData.poll();
	    if (poll != null) {
		return poll;
	    }
	    synchronized (directData) {
		try {
		    // No wakeup is lost between the failed poll and the wait. The emptiness check and the
		    // wait happen under the lock that producers need for notifying, and an item added
		    // earlier makes isEmpty false.
		    if (directData.isEmpty()) {
			// After waking, the loop polls again. A consumer that loses the item to another thread
			// simply waits again.
			directData.wait();
		    }
		} catch (Exception e) {
		    // An interruption is only printed, and the loop keeps waiting.
		    e.printStackTrace();
		}
	    }
	}

    }

    /**
     * 获取广播数据
     * 
     * @return 广播数据
     */
    public static Data getBroadcastData() {
	Data poll = null;
	while (true) {
	    poll = broadcastData.poll();
	    if (poll != null) {
		return poll;
	    }
	    synchronized (broadcastData) {
		try {
		    if (broadcastData.isEmpty()) {
			broadcastData.wait();
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }
	}
    }
}
