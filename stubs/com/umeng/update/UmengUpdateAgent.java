// Stand-in for the Umeng update SDK (com.umeng.update, discontinued, not served by any registry):
// there is no update server, so a check never finds an update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateCheckConfig(boolean check) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context context) {
	}
}
