// Stand-in for the Baidu Location SDK (not served by any registry): one location fix, as LocationClient delivers it.
package com.baidu.location;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	/**
	 * The fields are package-private with no setters here, so only LocationClient in this package
	 * fills them, and the ones it never sets (speed, satellite number, direction, operators) read
	 * as 0. The SDK's BDLocation offers public setters such as setLatitude.
	 */
	String time;
	int locType;
	double latitude;
	double longitude;
	float radius;
	float speed;
	int satelliteNumber;
	float direction;
	int operators;
	String city;
	String province;
	String addrStr;

	public String getTime() {
		return time;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getSpeed() {
		return speed;
	}

	public int getSatelliteNumber() {
		return satelliteNumber;
	}

	public float getDirection() {
		return direction;
	}

	public int getOperators() {
		return operators;
	}

	public String getCity() {
		return city;
	}

	public String getProvince() {
		return province;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
