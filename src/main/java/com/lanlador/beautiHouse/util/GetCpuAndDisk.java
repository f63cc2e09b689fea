package com.lanlador.beautiHouse.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 读取CPU序列号（Windows 的 wmic；其他系统无此命令时返回空串）
 */
public class GetCpuAndDisk {

	public static String getCpu() {
		try {
			Process process = Runtime.getRuntime().exec(new String[] { "wmic", "cpu", "get", "ProcessorId" });
			process.getOutputStream().close();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			String serial = "";
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (!line.isEmpty() && !line.equals("ProcessorId")) {
					serial = line;
				}
			}
			reader.close();
			return serial;
		} catch (Exception e) {
			return "";
		}
	}
}
