package com.android.app.beautyhouse.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回值转换
 */
public class ResponseDecoder<T> {

	public Object decode(String responseJSON, JSONDecoder jsonDecoder) {

		Response response = new Response();
		// Requires a JSON object with status and message keys; data may be absent or null. A missing key makes get
		// return null, and the chained call then throws NullPointerException.
		JsonElement jsonElement = new JsonParser().parse(responseJSON);
		JsonObject responseJsonObject = jsonElement.getAsJsonObject();
		boolean status = responseJsonObject.get("status").getAsBoolean();
		response.setStatus(status);
		String message = responseJsonObject.get("message").getAsString();
		response.setMessage(message);
		// data must be a JSON array, and the decoder must return an ArrayList, or the cast below
		// throws ClassCastException.
		JsonElement dataElement = responseJsonObject.get("data");
		if (dataElement == null || dataElement.isJsonNull()) {
			return response;
		}
		JsonArray asJsonArray = dataElement.getAsJsonArray();
		Object addressList = jsonDecoder.decode(asJsonArray.toString());
		List list = (ArrayList) addressList;
		response.setDataObject(list);
		return response;
	}

}
