/*
 * Reads the OSS settings from oss.properties on the classpath once, when the class is first
 * initialized, into public static fields that other code reads directly. Each field takes the
 * property of the same name, so a key missing from the file leaves its field null. An IOException
 * while reading is only printed, and the fields not yet assigned stay null.
 */
package com.bravobex.aliyun.oss;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class OSSConfigConstants {
	/** OSS PropertiesFileName **/
    public static final String OSSPropertiesFileName = "oss.properties";

	/**
	 * 域名
	 */
	public static String HTTP_HEAD;

	/**
	 * 阿里云API的密钥Access Key ID
	 */
	public static String ACCESS_KEY_ID;

	/**
	 * 阿里云API的密钥Access Key Secret
	 */
	public static String ACCESS_KEY_SECRET;

	/**
	 * Endpoint
	 */
	public static String OSS_ENDPOINT;

	/**
	 * Bucket 存储空间
	 */
	public static String BUCKET_READ_WRITE_PUBLIC;

	public static String BUCKET_READ_PUBLIC;

	public static String BUCKET_READ_WRITE_PRIVATE;

	/**
	 * 上传文件路径
	 */
	public static String UPLOAD_FILE_PATH;

	/**
	 * 下载文件路径
	 */
	public static String DOWNLOAD_FILE_PATH;

    //读取oss.properties文件
    static {
        InputStream inputStream = null;
        try {
        	Properties properties = new Properties();
        	// The name is resolved from the class loader's root, so the file must sit at the top
        	// of the classpath.
        	inputStream = OSSConfigConstants.class.getClassLoader().getResource(OSSPropertiesFileName).openStream();
			properties.load(inputStream);
			
			// 域名 
			HTTP_HEAD = properties.getProperty("HTTP_HEAD");
			
			ACCESS_KEY_ID = properties.getProperty("ACCESS_KEY_ID");
			
			ACCESS_KEY_SECRET = properties.getProperty("ACCESS_KEY_SECRET");
			
			OSS_ENDPOINT = properties.getProperty("OSS_ENDPOINT");
			
			BUCKET_READ_WRITE_PUBLIC = properties.getProperty("BUCKET_READ_WRITE_PUBLIC");
			
			BUCKET_READ_PUBLIC = properties.getProperty("BUCKET_READ_PUBLIC");
			
			BUCKET_READ_WRITE_PRIVATE = properties.getProperty("BUCKET_READ_WRITE_PRIVATE");
			
			UPLOAD_FILE_PATH = properties.getProperty("UPLOAD_FILE_PATH");
			
			DOWNLOAD_FILE_PATH = properties.getProperty("DOWNLOAD_FILE_PATH");
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is still null if opening failed, so it is closed only when it was
			// actually opened.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }
}
