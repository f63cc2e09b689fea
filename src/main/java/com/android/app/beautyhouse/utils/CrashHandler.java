/*
 * Installs itself as the default uncaught-exception handler. It logs each crash with the package
 * name, then passes the exception on to whichever handler was installed before init.
 */
package com.android.app.beautyhouse.utils;

import android.content.Context;
import android.util.Log;

/**
 * 未捕获异常的处理：记下日志后交给系统原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public CrashHandler(Context context) {
		this.mContext = context;
	}

	public void init(Context context) {
		mContext = context;
		// The previous handler must be read before the replacement. In the reverse order it would
		// point back to this object, and uncaughtException would recurse.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CrashHandler", "程序异常: " + mContext.getPackageName(), ex);
		// When no handler was installed before, the exception is only logged.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
