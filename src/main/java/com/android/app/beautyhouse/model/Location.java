/*
 * Mutable holder for one location fix: time, type, coordinates, accuracy radius, speed, satellite
 * count, address text, direction and operator. Only latitude, longitude and addrStr have getters.
 * The other fields can be set but not read through this class.
 */
package com.android.app.beautyhouse.model;

/**
 * 定位结果
 */
public class Location {
	private String time;
	private int locType;
	/**
	 * Both coordinates default to 0.0 until set, so an unset fix cannot be told apart from a real
	 * point at 0,0.
	 */
	private double latitude;
	private double longitude;
	private float radius;
	private float speed;
	private int satelliteNumber;
	private String addrStr;
	private float direction;
	private int operators;

	public void setTime(String time) {
		this.time = time;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setSatelliteNumber(int satelliteNumber) {
		this.satelliteNumber = satelliteNumber;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	public void setDirection(float direction) {
		this.direction = direction;
	}

	public void setOperators(int operators) {
		this.operators = operators;
	}

}
