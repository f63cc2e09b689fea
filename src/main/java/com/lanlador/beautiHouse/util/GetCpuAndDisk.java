/*
 * Wraps SysContextLoaderListener.getCPUNo so that any exception becomes an empty string instead of
 * reaching the caller.
 */
package com.lanlador.beautiHouse.util;

import com.lanlador.beautiHouse.base.listener.SysContextLoaderListener;

/**
 * 读取CPU序列号（由 SysContextLoaderListener.getCPUNo 执行 Windows 的 wmic；其他系统无此命令时返回空串）
 */
public class GetCpuAndDisk {

	public static String getCpu() {
		try {
			return new SysContextLoaderListener().getCPUNo();
		} catch (Exception e) {
			return "";
		}
	}
}
