/*
 * Calls one method of a SOAP web service and returns its first response property as a string, or
 * null. The request carries an optional JSON string argument. Before sending, the service URL is
 * probed over plain HTTP, with up to five tries. The SOAP call is made only when that probe
 * reports status 200. The probe writes its result into static fields shared by all callers, so the
 * status is read while holding the class lock.
 */
package com.android.app.beautyhouse.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoapWebServiceUtil {
	private static URL url = null;
	private static HttpURLConnection con;
	/**
	 * Last HTTP status seen by isConnect; -1 before any probe has succeeded.
	 */
	private static int state = -1;
	
	public static String getStringResponseData(String ObjectKeyName,String methodName,
			JSONObject mJSONObject) throws JSONException {
		String serviceUrl = ConstantsUtil.soapUrl("http://www.beautyhouse-service.example/houseWs/ws/houseWs?wsdl");
		String result = null;
		SoapObject soapObject = null;
		HttpTransportSE transport = new HttpTransportSE(serviceUrl);//请求
		// 110 is ksoap2's SoapEnvelope.VER11, selecting SOAP 1.1.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);// 构建SOAP信封
		SoapObject soapRPC = new SoapObject("http://ws.houseWs.beautyhouse-service.example/",methodName);
		// An empty key name sends the call with no parameters, and mJSONObject is then not
		// touched.
		if(!"".equals(ObjectKeyName)){
			soapRPC.addProperty(ObjectKeyName,mJSONObject.toString());//添加参数
		}
		envelope.bodyOut = soapRPC;
        //判断服务是否存在
        int connState;
        // isConnect is synchronized on this class, and reading state inside the same lock keeps
        // another thread's probe from replacing it between the probe and the read.
        synchronized (SoapWebServiceUtil.class) {
            isConnect(serviceUrl);
            connState = state;
        }
		if (connState == 200) {
			try {
				// Transport and parse errors are only printed; bodyIn is then not a SoapObject
				// (for example a fault), so the result stays null.
				transport.call(null, envelope);//发出调用
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}  
			soapObject = envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
		}		
		if (soapObject != null) {
			result = soapObject.getProperty(0).toString();//得到返回值
		}
		return result;
	}
	
	 /** 
	     * 使用URL和HttpURLConnection访问网络 
	     */  
	    private synchronized static URL isConnect(String urlStr){  
	        // Retries only when an exception is thrown; any HTTP response, even a non-200 one,
	        // ends the loop after that attempt.
	        int counts = 0;  
	        if (urlStr == null || urlStr.length() <= 0) {  
	            return null;  
	        }  
	        while (counts < 5) {  
	            try {  
	                url = new URL(urlStr);  
	                con = (HttpURLConnection) url.openConnection();  
	                state = con.getResponseCode();  
	                System.out.println(counts+ "= "  +state);  
	                if (state == 200) {  
	                    System.out.println("URL可用！");  
	                }  
	                break;  
	            } catch (Exception ex) {  
	                counts++;  
	                System.out.println("URL不可用，连接第 "+counts+" 次");  
	                continue;  
	            }  
	            finally{  
	                con.disconnect();  
	            }  
	        }  
	         // Callers here ignore the returned URL and use the static state instead.
	         return url;  
	    }
}
