/*
 * Posts a JSON address object (name, detail, longitude and latitude, all as strings) to the
 * address-add endpoint, reads the whole response body, and prints its parsed fields. testPost and
 * main run the same steps: one is a JUnit test, the other a command-line entry point. The test
 * makes no assertions. It fails only if building or sending the request throws, because response
 * parsing errors are caught and printed. It needs the server to be reachable.
 */
package com.android.app.beautyhouse.connection;

import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class AddressControllerTest {

	@Test
	public void testPost() throws ClientProtocolException, IOException, JSONException {
		// JSON参数
		JSONObject jsonParam = new JSONObject();
		// Coordinates go out as JSON strings, not numbers, so the server must accept string
		// values.
		jsonParam.put("name", "示例小区 1-1-101室");
		jsonParam.put("detail", "示例市示例区示例小区 1-1-101室");
		jsonParam.put("longitude", "130.78191");
		jsonParam.put("latitude", "46.833435"); 

		// UTF-8 is set explicitly so the Chinese text in name and detail is encoded correctly in
		// the body.
		StringEntity strEntity = new StringEntity(jsonParam.toString(), "UTF-8");
		strEntity.setContentType("application/json");

		// The final URL comes from ConstantsUtil.url applied to this string; user_id and token
		// travel as query parameters, not in the JSON body.
		HttpPost httpPost = new HttpPost(ConstantsUtil.url("http://192.168.0.10/address/add.do?user_id=m00000000000&token=md5"));  
		httpPost.setEntity(strEntity);

		HttpClient httpClient = new DefaultHttpClient();  
		// A connection failure throws out of the method here and fails the test; the catch below
		// covers only parsing.
		HttpResponse httpResponse = httpClient.execute(httpPost);  

		// 获取返回JSON
		HttpEntity httpEntity = httpResponse.getEntity();  
		StringBuffer responseJSONBuffer = new StringBuffer();
		BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
		String temp = null;
		// readLine drops line terminators, so a multi-line body is joined with no separators; this
		// is harmless for JSON whitespace.
		while (null != (temp = br.readLine())) {
			responseJSONBuffer.append(temp);
		}

		try {
			// Throws if the body is not JSON or not a JSON object; control then goes to the catch,
			// which prints a parse-error message.
			JsonObject responseJsonObject = new JsonParser().parse(responseJSONBuffer.toString()).getAsJsonObject();
			System.out.println("status : " + responseJsonObject.get("status"));
			System.out.println("message : " + responseJsonObject.get("message"));

			// If the response has no "data" key, get returns null and the isJsonNull call throws;
			// the catch below turns that into the same parse-error message.
			JsonElement dataJsonElement = responseJsonObject.get("data");
			// A "data" that is explicitly null prints only status and message.
			if (!dataJsonElement.isJsonNull()) {
				JsonObject dataJsonObject = dataJsonElement.getAsJsonObject();
				System.out.println("id : " + dataJsonObject.get("id"));
				System.out.println("name : " + dataJsonObject.get("name"));
				System.out.println("detail : " + dataJsonObject.get("detail"));
				System.out.println("longitude : " + dataJsonObject.get("longitude"));
				System.out.println("latitude : " + dataJsonObject.get("latitude"));
				System.out.println("createTime : " + dataJsonObject.get("createTime"));
			}
		} catch (Exception e) {
			System.out.println("响应数据解析异常");
		}  
	}

	/**
	 * Same request and printing as testPost, so it can be run without a test runner; changes to
	 * one should be mirrored in the other.
	 */
	public static void main(String[] args) throws JSONException, ClientProtocolException, IOException {
		// JSON参数
		JSONObject jsonParam = new JSONObject();
		jsonParam.put("name", "示例小区 1-1-101室");
		jsonParam.put("detail", "示例市示例区示例小区 1-1-101室");
		jsonParam.put("longitude", "130.78191");
		jsonParam.put("latitude", "46.833435"); 

		// 创建请求Json的StringEntity
		StringEntity strEntity = new StringEntity(jsonParam.toString(), "UTF-8");
		strEntity.setContentType("application/json");

		// 创建HttpPost
		HttpPost httpPost = new HttpPost(ConstantsUtil.url("http://192.168.0.10/address/add.do?user_id=m00000000000&token=md5"));  
		httpPost.setEntity(strEntity);

		// 发送请求   
		HttpClient httpClient = new DefaultHttpClient();  
		HttpResponse httpResponse = httpClient.execute(httpPost);  

		// 获取返回JSON
		HttpEntity httpEntity = httpResponse.getEntity();  
		StringBuffer responseJSONBuffer = new StringBuffer();
		BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
		String temp = null;
		while (null != (temp = br.readLine())) {
			responseJSONBuffer.append(temp);
		}

		try {
			JsonObject responseJsonObject = new JsonParser().parse(responseJSONBuffer.toString()).getAsJsonObject();
			System.out.println("status : " + responseJsonObject.get("status"));
			System.out.println("message : " + responseJsonObject.get("message"));

			JsonElement dataJsonElement = responseJsonObject.get("data");
			if (!dataJsonElement.isJsonNull()) {
				JsonObject dataJsonObject = dataJsonElement.getAsJsonObject();
				System.out.println("id : " + dataJsonObject.get("id"));
				System.out.println("name : " + dataJsonObject.get("name"));
				System.out.println("detail : " + dataJsonObject.get("detail"));
				System.out.println("longitude : " + dataJsonObject.get("longitude"));
				System.out.println("latitude : " + dataJsonObject.get("latitude"));
				System.out.println("createTime : " + dataJsonObject.get("createTime"));
			}
		} catch (Exception e) {
			System.out.println("响应数据解析异常");
		}  
	}

}
