/*
 * Pairs a numeric task id with its parameter map and has no setters. The map is kept as passed in,
 * so later changes to it show through getTaskParam.
 */
package com.android.app.beautyhouse.logic;

import java.util.Map;

/**
 * MainService 执行的一个任务：任务号和参数
 */
public class Task {
	private int taskID;
	private Map<String, Object> taskParam;

	public Task(int taskID, Map<String, Object> taskParam) {
		this.taskID = taskID;
		this.taskParam = taskParam;
	}

	public int getTaskID() {
		return taskID;
	}

	public Map<String, Object> getTaskParam() {
		return taskParam;
	}
}
