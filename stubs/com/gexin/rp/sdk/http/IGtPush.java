// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): the push client.
// It never reaches the network: each push to a list is recorded in SENT and answered {"result":"ok"}.
package com.gexin.rp.sdk.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.impl.ListMessage;
import com.gexin.rp.sdk.base.impl.Target;

public class IGtPush {

	/** One push to a list: the message and its receivers. */
	public static class Push {
		public final ListMessage message;
		public final List<Target> targets;

		Push(ListMessage message, List<Target> targets) {
			this.message = message;
			this.targets = targets;
		}
	}

	/** Every push made, oldest first. */
	public static final List<Push> SENT = Collections.synchronizedList(new ArrayList<Push>());

	private static final Map<String, ListMessage> contents = new ConcurrentHashMap<String, ListMessage>();
	private static final AtomicLong nextId = new AtomicLong(1);

	public IGtPush(String host, String appKey, String masterSecret) {
	}

	public String getContentId(ListMessage message) {
		String contentId = "OSL-" + nextId.getAndIncrement();
		contents.put(contentId, message);
		return contentId;
	}

	public IPushResult pushMessageToList(String contentId, List<Target> targets) {
		SENT.add(new Push(contents.remove(contentId), new ArrayList<Target>(targets)));
		final Map<String, Object> response = new HashMap<String, Object>();
		response.put("result", "ok");
		response.put("contentId", contentId);
		return new IPushResult() {
			@Override
			public Map<String, Object> getResponse() {
				return response;
			}
		};
	}
}
