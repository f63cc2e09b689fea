/*
 * Keeps a process-wide singleton list of BaseActivity instances in the order they were added.
 * Other code can then find the newest activity of a given class, finish one activity, or finish
 * all of them and kill the process on exit.
 */
package com.android.app.beautyhouse.app;

import android.content.Context;

import com.android.app.beautyhouse.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 应用中打开的 Activity 栈
 */
public class AppManager {
	private static AppManager instance;
	/**
	 * Oldest first. getActivityByName scans from the end so that the newest match wins.
	 */
	private final ArrayList<BaseActivity> activityStack = new ArrayList<BaseActivity>();

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(BaseActivity activity) {
		activityStack.add(activity);
	}

	/** 从栈中移除并结束 */
	public void finishActivity(BaseActivity activity) {
		// When remove returns false the activity was never tracked, so it is not finished here.
		// The isFinishing check avoids a second finish call on an activity that is already
		// closing.
		if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
			activity.finish();
		}
	}

	/** 按类名找最近打开的那个，找不到返回 null */
	public BaseActivity getActivityByName(String name) {
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			BaseActivity activity = activityStack.get(i);
			if (activity.getClass().getSimpleName().equals(name)) {
				return activity;
			}
		}
		return null;
	}

	/** 退出应用 */
	public void AppExit(Context context) {
		// Iterates over a copy because finishActivity removes entries from activityStack, which
		// would otherwise throw ConcurrentModificationException mid-loop.
		for (BaseActivity activity : new ArrayList<BaseActivity>(activityStack)) {
			finishActivity(activity);
		}
		if (context instanceof android.app.Activity) {
			((android.app.Activity) context).finish();
		}
		// Finishing the activities alone leaves the process alive, so killing it ends the app
		// outright.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
