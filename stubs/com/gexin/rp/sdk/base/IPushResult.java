// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): the answer to a push.
package com.gexin.rp.sdk.base;

import java.util.Map;

public interface IPushResult {

	Map<String, Object> getResponse();
}
