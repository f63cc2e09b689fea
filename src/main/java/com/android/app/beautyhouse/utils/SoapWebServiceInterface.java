/*
 * Provides one static pair of methods per remote call. A ...ToJson entry point serializes a model
 * bean with Jackson into an org.json JSONObject, and a worker sends it through
 * SoapWebServiceUtil.getStringResponseData under an operation name and flattens the reply into
 * HashMaps. Replies are JSON envelopes whose "result" is "0" on success and whose "resultInfo"
 * carries the payload. List workers return an empty list for a null reply or a non-zero result,
 * while map workers return a map whose "result" is the server's string, or the Integer -1 when the
 * reply was null. The last five methods build GET URLs for HttpsInterfaces.httpGet directly and
 * declare JSONException instead of catching it; only the login path writes shared state, into
 * InitApplication.mSpUtil.
 */
package com.android.app.beautyhouse.utils;

import android.content.Context;
import android.util.Log;

import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.model.AppAdConfigure;
import com.android.app.beautyhouse.model.AuntInfo;
import com.android.app.beautyhouse.model.JsonUtil;
import com.android.app.beautyhouse.model.CoinConfigure;
import com.android.app.beautyhouse.model.CompanyInfo;
import com.android.app.beautyhouse.model.DistricInfo;
import com.android.app.beautyhouse.model.GoldCoinInfo;
import com.android.app.beautyhouse.model.MemberComplaint;
import com.android.app.beautyhouse.model.MenberFeedBack;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.OrderLog;
import com.android.app.beautyhouse.model.PageQuery;
import com.android.app.beautyhouse.model.RechargeInfo;
import com.android.app.beautyhouse.model.RegionalInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceAddress;
import com.android.app.beautyhouse.model.ServiceCategory;
import com.android.app.beautyhouse.model.SystemDictionary;
import com.android.app.beautyhouse.model.TopUpPolicyConfiguration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and every method is static, so calls share nothing except what login writes to
 * InitApplication.mSpUtil; each call builds fresh maps and lists and returns them to the caller.
 */
public class SoapWebServiceInterface {
	
	/**
	 * 将对象序列化为JSONObject，失败时返回null
	 */
	private static JSONObject userInfoToJson(Object mObject) {
		// Round trip: Jackson writes the bean's getters as JSON text, then org.json parses that
		// text back. For example, a bean with getId() returning 5 and getCellName() returning "A"
		// becomes {"id":5,"cellName":"A"}. Null is returned when either step fails.
		JSONObject mJSONObject = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			String mUserInfo = objectMapper.writeValueAsString(mObject);
			mJSONObject = new JSONObject(mUserInfo);
		} catch (IOException e) {
			// Serialization failure leaves mJSONObject null, and every caller passes that null on
			// to the request unchanged.
			e.printStackTrace();
		} catch (JSONException e) {
			// A parse failure of Jackson's own output also ends with null rather than a partial
			// object.
			e.printStackTrace();
		}
		return mJSONObject;
	}

	/**
	 * 仅转换服务分类，返回空Map
	 */
	public static Map<String, Object> UserInfo(Context context, ServiceCategory mUserInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		userInfoToJson(mUserInfo);
		return mMap;
	}
	
	/**
	 * 获取首页所需服务分类
	 */
	public static ArrayList<Map<String, Object>> serviceCategroyToJson(Context context, ServiceCategory mDemandInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// mJSONObject may be null here if serialization failed; it is forwarded as is.
		JSONObject mJSONObject = userInfoToJson(mDemandInfo);
		try {
			// A JSONException thrown anywhere in parsing leaves mList as the empty list made
			// above, because the assignment never runs. For example, if the third category lacks
			// "urllink", the two already parsed are lost and the caller gets an empty list.
			mList = getServiceCategroy(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取首页所需服务分类
	 */
	public static ArrayList<Map<String, Object>> getServiceCategroy(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// The first argument is empty for the home-page and configuration queries; the second
		// names the remote operation.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"", "getHomePageServiceCategroy", mJSONObject);
		// A null reply and a non-zero result both end in an empty list, so callers cannot tell "no
		// categories" from "request failed".
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			// org.json's getString turns a numeric 0 into "0", so the check passes whether the
			// server sends the code as a number or as text; any other code yields an empty list.
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> maps = new HashMap<String, Object>();
					// Every field is read with getString, so the map values are Strings even when
					// the JSON holds numbers, and a missing key throws JSONException that aborts
					// the whole list.
					maps.put("id",
							((JSONObject) mJSONArray.get(i)).getString("id"));
					maps.put("serviceName",
							((JSONObject) mJSONArray.get(i))
									.getString("serviceName"));
					maps.put("servicePhoto",
							((JSONObject) mJSONArray.get(i))
									.getString("servicePhoto"));
					maps.put(
							"priceDescription",
							((JSONObject) mJSONArray.get(i))
									.getString("priceDescription"));
					maps.put("urllink",
							((JSONObject) mJSONArray.get(i))
									.getString("urllink"));
					// Each map holds exactly five keys: id, serviceName, servicePhoto,
					// priceDescription and urllink.
					mList.add(maps);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	
	
	/**
	 * 获取首页所有服务分类
	 */
	public static ArrayList<Map<String, Object>> allServiceCategroyToJson(Context context, ServiceCategory mDemandInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mDemandInfo);
		try {
			mList = getAllServiceCategroy(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取首页所有服务分类
	 */
	public static ArrayList<Map<String, Object>> getAllServiceCategroy(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Returns a two-level structure: parent categories, each carrying its children.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"", "getAllServiceCategroyParent", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> maps = new HashMap<String, Object>();
					// Parent maps carry only serviceName and childList; the parent id and other
					// fields are not copied.
					maps.put("serviceName",
							((JSONObject) mJSONArray.get(i))
									.getString("serviceName"));
					String childServiceCategoryList = ((JSONObject) mJSONArray.get(i)).getString("childServiceCategoryList");
					// childServiceCategoryList is read as text and reparsed, the same way as
					// resultInfo above.
					JSONArray mJSONArray2 = new JSONArray(childServiceCategoryList);
					ArrayList<Map<String, Object>> mapsList = new ArrayList<Map<String, Object>>();
					for(int j = 0; j < mJSONArray2.length(); j++){
						Map<String, Object> map = new HashMap<String, Object>();
						// getInt makes the child "id" an Integer, unlike the String ids in the
						// other lists. A non-numeric id throws JSONException and empties the whole
						// result.
						map.put("id", ((JSONObject) mJSONArray2.get(j)).getInt("id"));
						map.put("description", ((JSONObject) mJSONArray2.get(j)).getString("description"));
						map.put("serviceName",((JSONObject) mJSONArray2.get(j)).getString("serviceName"));
						mapsList.add(map);
					}
					// childList is an ArrayList of maps with id, description and serviceName; a
					// parent with three children gets a list of size 3, and a parent with none
					// gets an empty list.
					maps.put("childList", mapsList);
					mList.add(maps);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	
	
	
	
	
	/**
	 * 发送验证码
	 */
	public static Map<String, Object> registeredUserToJson(Context context, RegisteredUser mRegisteredUser) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mRegisteredUser);
		try {
			mMap = getRegisteredUser(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 发送验证码
	 */
	public static Map<String, Object> getRegisteredUser(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls operation "sendCode" with "registeredUserJson" as the first argument.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"registeredUserJson", "sendCode", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			// Both branches store only the server's code, so the caller decides what a non-zero
			// value means.
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			// Here "result" is the Integer -1, while the other branches store Strings. For
			// example, map.get("result").equals("-1") is false for this map, so callers must
			// compare by value in a type-aware way.
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 用户登录
	 */
	public static Map<String, Object> registeredUserLoginToJson(Context context, RegisteredUser mRegisteredUser) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mRegisteredUser);
		try {
			mMap = getRegisteredUserLogin(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 用户登录
	 */
	public static Map<String, Object> getRegisteredUserLogin(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"registeredUserJson", "login", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				//保存用户信息到本地
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				// On success the user is parsed from resultInfo and stored before the map is
				// returned. If reading resultInfo throws, nothing is stored and the entry point
				// returns an empty map without "result".
				String resultInfo = mJsonObject.getString("resultInfo");
				RegisteredUser mUser = JsonUtil.convertToObject(RegisteredUser.class, resultInfo);
				Log.v("registeredUser",mUser.toString()+"aaaa");
				// The returned map holds only "result", so callers read the logged-in user back
				// from InitApplication.mSpUtil, not from this method.
				InitApplication.mSpUtil.setRegisteredUser(mUser);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 添加服务地址
	 */
	public static Map<String, Object> addServiceAddressToJson(Context context, ServiceAddress mServiceAddress) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mServiceAddress);
		try {
			mMap = saveServiceAddress(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 添加服务地址
	 */
	public static Map<String, Object> saveServiceAddress(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"serviceAddressJson", "saveServiceAddress", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				//获取addressId
				String addressId = mJsonObject.getString("addressId");
				Map<String, Object> map = new HashMap<String, Object>();
				// A successful save yields two keys, addressId and result; a failure yields only
				// result.
				map.put("addressId", addressId);
				map.put("result",mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 获取全部服务地址
	 */
	public static ArrayList<Map<String, Object>> allServiceAddressToJson(Context context, ServiceAddress mServiceAddress) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mServiceAddress);
		try {
			mList = getallServiceAddress(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取全部服务地址
	 */
	public static ArrayList<Map<String, Object>> getallServiceAddress(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getAllServiceAddress" under "serviceAddressJson" and returns one map per address.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"serviceAddressJson", "getAllServiceAddress", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					// Each map holds id, cellName, detailAddress and registeredUserId, all as
					// Strings.
					map.put("id", ((JSONObject) mJSONArray.get(i)).getString("id"));
					map.put("cellName", ((JSONObject) mJSONArray.get(i)).getString("cellName"));
					map.put("detailAddress", ((JSONObject) mJSONArray.get(i)).getString("detailAddress"));
					map.put("registeredUserId", ((JSONObject) mJSONArray.get(i)).getString("registeredUserId"));
					
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 获取充值套餐配置
	 */
	public static ArrayList<Map<String, Object>> allMemchargeTypeToJson(Context context, TopUpPolicyConfiguration memType) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(memType);
		try {
			mList = getAllMemberType(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取充值套餐配置
	 */
	public static ArrayList<Map<String, Object>> getAllMemberType(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Fetches recharge packages via "getAllMemberType" with an empty first argument.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"", "getAllMemberType", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", ((JSONObject) mJSONArray.get(i)).getString("id"));
					map.put("configName", ((JSONObject) mJSONArray.get(i)).getString("configName"));
					// getInt makes chargeMoney and giveMoney Integers, and a fractional value is
					// truncated: 99.9 becomes 99. A non-numeric value throws and empties the list.
					map.put("chargeMoney",((JSONObject) mJSONArray.get(i)).getInt("chargeMoney"));
					map.put("giveMoney",((JSONObject) mJSONArray.get(i)).getInt("giveMoney"));
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 保存服务订单
	 */
	public static Map<String, Object> saveOrderToJson(Context context, OrderInfo mOrderInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mOrderInfo);
		try {
			mMap = saveOrderInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 保存服务订单
	 */
	public static Map<String, Object> saveOrderInfo(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "saveOrderInfo" under "orderInfoJson".
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"orderInfoJson", "saveOrderInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				//获取订单号
				String resultInfo = mJsonObject.getString("resultInfo");
				// Unlike the list calls, resultInfo here is parsed as an object, and only its "id"
				// field, the new order's number, is copied into the map as a String.
				JSONObject mJsonObject2 = new JSONObject(resultInfo);
				String id = mJsonObject2.getString("id");
				map.put("id", id);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				// On a non-zero code the map has no "id", so callers must check "result" before
				// reading it.
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	/**
	 * 取消服务订单
	 */
	public static Map<String, Object> cancelOrderInfoToJson(
			Context context, OrderInfo orderInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(orderInfo);
		try {
			mMap = cancelOrderInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
		
	public static Map<String, Object> cancelOrderInfo(Context context, JSONObject mJSONObject) throws JSONException{
		// Sends the order to "cancelOrderInfo" under "orderInfoJson"; on success the reply's
		// top-level orderId is returned with the code.
		Map<String, Object> mMap = new HashMap<String, Object>();
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"orderInfoJson", "cancelOrderInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				//获取订单号
				String mOrderId = mJsonObject.getString("orderId");
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("orderId", mOrderId);
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 分页获取用户订单列表，第一项为总页数
	 */
	public static ArrayList<Map<String, Object>> ordersPresentInfoToJson(
			Context context, PageQuery mPageQuery) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mPageQuery);
		try {
			mList = getPageByOrderInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 分页获取用户订单列表，第一项为总页数
	 */
	public static ArrayList<Map<String, Object>> getPageByOrderInfo(
			Context context, JSONObject mJSONObject) throws JSONException {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getPageByOrderInfo" under "pageQueryJson" with the serialized PageQuery.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"pageQueryJson", "getPageByOrderInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// resultInfo is an object with "data", the order array, and "totalPage", which is
				// kept as a String.
				String resultInfo = mJsonObject.getString("resultInfo");
				JSONObject mJsonObject2 = new JSONObject(resultInfo);
				String data = mJsonObject2.getString("data");
				String totalPage = mJsonObject2.getString("totalPage");
				Map<String, Object> pageMap = new HashMap<String, Object> ();
				pageMap.put("totalPage", totalPage);
				// The list is still empty, so the page map becomes element 0 and orders start at
				// index 1. For example, two orders with totalPage "3" give a list of size 3 whose
				// first entry holds only totalPage.
				mList.add(0,pageMap);
				// 解析订单数据
				JSONArray mJSONArray = new JSONArray(data);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					//解析serviceCategory
					String serviceCategory = ((JSONObject) mJSONArray.get(i)).getString("serviceCategory");
					ServiceCategory mServiceCategory = JsonUtil.convertToObject(ServiceCategory.class, serviceCategory);
					String serviceName = mServiceCategory.getServiceName();
					//解析serviceAddress
					String serviceAddress = ((JSONObject) mJSONArray.get(i)).getString("serviceAddress");
					ServiceAddress mServiceAddress = JsonUtil.convertToObject(ServiceAddress.class, serviceAddress);
					String detailAddress = mServiceAddress.getDetailAddress();
					String cellName = mServiceAddress.getCellName();
					//解析orderStatue
					String orderStatue = ((JSONObject) mJSONArray.get(i)).getString("orderStatue");
					SystemDictionary mSystemDictionary = JsonUtil.convertToObject(SystemDictionary.class, orderStatue);
					// keyId comes from the dictionary's Integer id, and keyName from its name.
					Integer keyId = mSystemDictionary.getId();
					String keyName = mSystemDictionary.getKeyName();
					//解析auntInfo，未分配阿姨时为"null"
					String auntInfo = ((JSONObject) mJSONArray.get(i)).getString("auntInfo");
					// When no aunt is assigned, auntName, auntPhone, auntPhoto and auntLevel are
					// absent from the map, so map.get on them returns null.
					if(!auntInfo.equals("null")){
						AuntInfo myAunt = JsonUtil.convertToObject(AuntInfo.class, auntInfo);
						String auntPhone = myAunt.getPhone();
						String auntPhoto = myAunt.getPhoto();
						String auntName = myAunt.getAuntName();
						String level = myAunt.getLevel();
						map.put("auntName", auntName);
						map.put("auntPhone", auntPhone);
						map.put("auntPhoto", auntPhoto);
						map.put("auntLevel", level);
					}
					// id, auntId, orderDateTime, serviceDate and isAppraised are copied straight
					// from the order object as Strings; a missing key aborts the whole page.
					map.put("id", ((JSONObject) mJSONArray.get(i)).getString("id"));
					map.put("auntId", ((JSONObject) mJSONArray.get(i)).getString("auntId"));
					map.put("serviceName", serviceName);
					map.put("orderDateTime", ((JSONObject) mJSONArray.get(i)).getString("orderDateTime"));
					map.put("serviceDate", ((JSONObject) mJSONArray.get(i)).getString("serviceDate"));
					map.put("isAppraised", ((JSONObject) mJSONArray.get(i)).getString("isAppraised"));
					map.put("cellName", cellName);
					map.put("detailAddress", detailAddress);
					// Each order map ends with cellName, detailAddress, keyId and keyName drawn
					// from the nested objects parsed above.
					map.put("keyId", keyId);
					map.put("keyName", keyName);
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	
	/**
	 *首页广告图片的获取
	 */
	public static ArrayList<Map<String, Object>> homeAppAdConfigureToJson(Context context, AppAdConfigure appAdConfigure) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(appAdConfigure);
		try {
			mList = getHomeAppAdConfigure(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 *首页广告图片的获取
	 */
	public static ArrayList<Map<String, Object>> getHomeAppAdConfigure(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Fetches home advertisements via "getHomeAppAdConfigure" with an empty first argument.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"", "getHomeAppAdConfigure", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					// Each map holds only imageUrl and adLinkUrl, in the server's order.
					map.put("imageUrl", ((JSONObject) mJSONArray.get(i)).getString("imageUrl"));
					map.put("adLinkUrl", ((JSONObject) mJSONArray.get(i)).getString("adLinkUrl"));
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 从服务器获取本公司信息
	 */
	public static Map<String, Object> companyInfoToJson(
			Context context, CompanyInfo mCompanyInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mCompanyInfo);
		try {
			mMap = getCompanyInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}

	/**
	 * 从服务器获取本公司信息
	 */
	public static Map<String, Object> getCompanyInfo(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "getCompanyInfo" with an empty first argument; on success the map gains weixin,
		// weibo and mainPage beside result.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"", "getCompanyInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				String resultInfo = mJsonObject.getString("resultInfo");
				// resultInfo is a single object converted into a CompanyInfo bean, and only its
				// three getters are copied.
				CompanyInfo mCompanyInfo = JsonUtil.convertToObject(CompanyInfo.class, resultInfo);
				map.put("weixin", mCompanyInfo.getWeixin());
				map.put("weibo", mCompanyInfo.getWeibo());
				map.put("mainPage", mCompanyInfo.getMainPage());
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 判断用户所在地区是否开通
	 */
	public static ArrayList<Map<String, Object>> openRegionalInfoToJson(Context context, RegionalInfo mRegionalInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mRegionalInfo);
		try {
			mList = checkOpenRegionalInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 判断用户所在地区是否开通
	 */
	public static ArrayList<Map<String, Object>> checkOpenRegionalInfo(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "checkOpenRegionalInfo". An empty result means no matching region, a null reply, a
		// non-zero code or a parse error alike.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"", "checkOpenRegionalInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", ((JSONObject) mJSONArray.get(i)).getString("id"));
					// Each map holds the region's id and regionalName as Strings.
					map.put("regionalName", ((JSONObject) mJSONArray.get(i)).getString("regionalName"));
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 保存用户反馈意见
	 */
	public static Map<String, Object> menberFeedBackToJson(Context context, MenberFeedBack memberFeedBack) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(memberFeedBack);
		try {
			mMap = saveMenberFeedBack(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 保存用户反馈意见
	 */
	public static Map<String, Object> saveMenberFeedBack(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "saveMenberFeedBack" under "menberFeedBackJson"; only the code is returned.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"menberFeedBackJson", "saveMenberFeedBack", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 添加订单投诉
	 */
	public static Map<String, Object> orderComplaintToJson(Context context, MemberComplaint memberComplaint) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(memberComplaint);
		try {
			mMap = saveMemberComplaint(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 保存订单投诉
	 */
	public static Map<String, Object> saveMemberComplaint(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "saveMemberComplaint" under "memberComplaintJson"; only the code is returned.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"memberComplaintJson", "saveMemberComplaint", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 按地区获取列表
	 */
	public static ArrayList<Map<String, Object>> listByDistricInfoToJson(Context context, DistricInfo mDistricInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mDistricInfo);
		try {
			mList = getListByDistricInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 按地区获取列表
	 */
	public static ArrayList<Map<String, Object>> getListByDistricInfo(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getListByDistricInfo" under "districInfoJson"; unlike getRegionalInfoList, each
		// map holds only regionalName and no id.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"districInfoJson", "getListByDistricInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("regionalName", ((JSONObject) mJSONArray.get(i)).getString("regionalName"));
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 修改用户城市
	 */
	public static Map<String, Object> modifyUserToJson(Context context, RegisteredUser mRegisteredUser) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mRegisteredUser);
		try {
			mMap = modifyUserCity(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 修改用户城市
	 */
	public static Map<String, Object> modifyUserCity(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "modifyUserCity" under "registeredUserJson"; the stored user in mSpUtil is not
		// updated here.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"registeredUserJson", "modifyUserCity", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 获取用户余额交易明细
	 */
	public static ArrayList<Map<String, Object>> rechargeInfoJson(Context context, RechargeInfo mRechargeInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mRechargeInfo);
		try {
			mList = getListRechargeInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取用户余额交易明细
	 */
	public static ArrayList<Map<String, Object>> getListRechargeInfo(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getListRechargeInfo" under "rechargeInfoJson", returning one map per balance
		// transaction.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"rechargeInfoJson", "getListRechargeInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					// cashType is a nested dictionary object, and only its keyName is kept as the
					// transaction type label.
					SystemDictionary mSystemDictionary = JsonUtil.convertToObject(SystemDictionary.class, ((JSONObject) mJSONArray.get(i)).getString("cashType"));
					String keyName = mSystemDictionary.getKeyName();
					// money and addMoney are kept as Strings; a missing field throws and empties
					// the whole list.
					map.put("money", ((JSONObject) mJSONArray.get(i)).getString("money"));
					map.put("keyName", keyName);
					map.put("tradingDate", ((JSONObject) mJSONArray.get(i)).getString("tradingDate"));
					map.put("addMoney", ((JSONObject) mJSONArray.get(i)).getString("addMoney"));
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 获取用户金币余额
	 */
	public static Map<String, Object> balanceOfGoldToJson(Context context, RegisteredUser mRegisteredUser) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mRegisteredUser);
		try {
			mMap = balanceOfUserGoldCoinsQueries(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 获取用户金币余额
	 */
	public static Map<String, Object> balanceOfUserGoldCoinsQueries(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "balanceOfUserGoldCoinsQueries" under "registeredUserJson"; on success the balance
		// goes under key "gold".
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"registeredUserJson", "balanceOfUserGoldCoinsQueries", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				// getDouble accepts a number or a numeric string, so "12" becomes 12.0; anything
				// else throws, and the entry point returns an empty map.
				Double account = mJsonObject.getDouble("resultInfo");
				map.put("gold", account);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	
	/**
	 * 获取用户余额
	 */
	public static Map<String, Object> balanceOfAccountToJson(Context context, RegisteredUser mRegisteredUser) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mRegisteredUser);
		try {
			mMap = balanceOfUserQueries(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 获取用户余额
	 */
	public static Map<String, Object> balanceOfUserQueries(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "balanceOfUserQueries"; it has the same layout as the gold query, but the balance
		// is stored under "account".
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"registeredUserJson", "balanceOfUserQueries", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				Double account = mJsonObject.getDouble("resultInfo");
				map.put("account", account);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	

	/**
	 * 充值接口
	 */
	public static Map<String, Object> addRechargeInfoToJson(Context context, RechargeInfo mRechargeInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mRechargeInfo);
		try {
			mMap = addRechargeInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 充值接口
	 */
	public static Map<String, Object> addRechargeInfo(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "addRechargeInfo" under "rechargeInfoJson"; only the code is returned.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"rechargeInfoJson", "addRechargeInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 * 获取订单相关的阿姨列表
	 */
	public static ArrayList<Map<String, Object>> auntInfoJson(Context context, OrderInfo mOrderInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mOrderInfo);
		try {
			mList = getListAuntInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取订单相关的阿姨列表
	 */
	public static ArrayList<Map<String, Object>> getListAuntInfo(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getListAuntInfo" under "orderInfoJson"; each map holds the aunt's id and
		// auntName.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"orderInfoJson", "getListAuntInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", ((JSONObject) mJSONArray.get(i)).getString("id"));
					map.put("auntName", ((JSONObject) mJSONArray.get(i)).getString("auntName"));
					
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 金币交易明细
	 */
	public static ArrayList<Map<String, Object>> goldCoinListToJson(Context context, GoldCoinInfo mGoldCoinInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mGoldCoinInfo);
		try {
			mList = getListByGoldCoinInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 金币交易明细
	 */
	public static ArrayList<Map<String, Object>> getListByGoldCoinInfo(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getListByGoldCoinInfo" under "goldCoinInfoJson".
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"goldCoinInfoJson", "getListByGoldCoinInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					// tradeType is a nested dictionary object, and only its keyName is kept.
					SystemDictionary mSystemDictionary = JsonUtil.convertToObject(SystemDictionary.class, ((JSONObject) mJSONArray.get(i)).getString("tradeType"));
					String keyName = mSystemDictionary.getKeyName();
					// The coin count from "number" is stored under key "money", so these maps use
					// the same keys as the recharge detail maps: money, keyName and tradingDate.
					map.put("money", ((JSONObject) mJSONArray.get(i)).getString("number"));
					map.put("keyName", keyName);
					map.put("tradingDate", ((JSONObject) mJSONArray.get(i)).getString("tradingDate"));
					
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 添加金币交易记录
	 */
	public static Map<String, Object> addGoldCoinToJson(Context context, GoldCoinInfo mGoldCoinInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mGoldCoinInfo);
		try {
			mMap = addGoldCoinInfo(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 添加金币交易记录
	 */
	public static Map<String, Object> addGoldCoinInfo(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "addGoldCoinInfo" under "goldCoinInfoJson"; only the code is returned.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"goldCoinInfoJson", "addGoldCoinInfo", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	
	/**
	 * 获取地区列表
	 */
	public static ArrayList<Map<String, Object>> RegionalInfoListToJson(Context context, RegionalInfo mRegionalInfo) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mRegionalInfo);
		try {
			mList = getRegionalInfoList(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取地区列表
	 */
	public static ArrayList<Map<String, Object>> getRegionalInfoList(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getRegionalInfoList" under "regionalInfoJson"; each map holds id and
		// regionalName.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"regionalInfoJson", "getRegionalInfoList", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", ((JSONObject) mJSONArray.get(i)).getString("id"));
					map.put("regionalName", ((JSONObject) mJSONArray.get(i)).getString("regionalName"));
					
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 获取订单日志列表，第一项为订单状态
	 */
	public static ArrayList<Map<String, Object>> orderLogToJson(Context context, OrderLog mOrderLog) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mOrderLog);
		try {
			mList = getOrderLogList(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 * 获取订单日志列表，第一项为订单状态
	 */
	public static ArrayList<Map<String, Object>> getOrderLogList(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Calls "getOrderLogList" under "orderLogJson".
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"orderLogJson", "getOrderLogList", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				//存放订单状态
				String orderStatus = mJsonObject.getString("orderStatus");
				Map<String, Object> allMap = new HashMap<String,Object>();
				allMap.put("orderStatus", orderStatus);
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					// map2 holds a second copy of operateTime and is nested under key "map2" in
					// each log map.
					Map<String, Object> map2 = new HashMap<String, Object>();
					map2.put("operateTime", ((JSONObject) mJSONArray.get(i)).getString("operateTime"));
					String lastStatue = ((JSONObject) mJSONArray.get(i)).getString("lastStatue");
					// lastStatue is a nested dictionary object whose id and keyName become keyId
					// and keyName.
					SystemDictionary mSystemDictionary = JsonUtil.convertToObject(SystemDictionary.class, lastStatue);
					Integer keyId = mSystemDictionary.getId();
					String keyName = mSystemDictionary.getKeyName();
					map.put("orderId", ((JSONObject) mJSONArray.get(i)).getString("orderId"));
					map.put("keyId", keyId);
					map.put("keyName", keyName);
					map.put("operateTime", ((JSONObject) mJSONArray.get(i)).getString("operateTime"));
					
					map.put("map2", map2);
					mList.add(map);
				}
				// The status map is inserted at index 0 after the loop, shifting the log entries
				// up by one. For example, three log entries give a list of size 4 with orderStatus
				// at index 0.
				mList.add(0, allMap);
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 * 修改用户信息
	 */
	public static Map<String, Object> modifyUserInfoToJson(Context context, RegisteredUser mRegisteredUser) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mRegisteredUser);
		try {
			mMap = modifyUser(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * 修改用户信息
	 */
	public static Map<String, Object> modifyUser(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "modifyUser" under "registeredUserJson"; the locally stored user is not refreshed
		// here.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"registeredUserJson", "modifyUser", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 *余额支付订单
	 */
	public static Map<String, Object> paymentToJson(Context context, OrderInfo mOrderInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mOrderInfo);
		try {
			mMap = paymentOrder(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 *余额支付订单
	 */
	public static Map<String, Object> paymentOrder(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls operation "balancesPay" under "orderInfoJson"; only the server's code is returned.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"orderInfoJson", "balancesPay", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 *金币充值套餐信息
	 */
	public static ArrayList<Map<String, Object>> getCoinConfigureToJson(Context context, CoinConfigure mCoinConfigure) {
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		JSONObject mJSONObject = userInfoToJson(mCoinConfigure);
		try {
			mList = getAllCoinConfigure(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mList;
	}
	
	/**
	 *金币充值套餐信息
	 */
	public static ArrayList<Map<String, Object>> getAllCoinConfigure(Context context, JSONObject mJSONObject) throws JSONException{
		ArrayList<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
		// Fetches coin packages via "getAllCoinConfigure" with an empty first argument.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"", "getAllCoinConfigure", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				// 获取resultInfo
				String resultInfo = mJsonObject.getString("resultInfo");
				// 解析resultInfo数据
				JSONArray mJSONArray = new JSONArray(resultInfo);
				for (int i = 0; i < mJSONArray.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					// giveCoin, cash and configName are kept as Strings, unlike the member
					// packages, which read their amounts with getInt.
					map.put("giveCoin", ((JSONObject) mJSONArray.get(i)).getString("giveCoin"));
					map.put("cash", ((JSONObject) mJSONArray.get(i)).getString("cash"));
					map.put("configName", ((JSONObject) mJSONArray.get(i)).getString("configName"));
					
					mList.add(map);
				}
				return mList;
			} else {
				return mList;
			}
		} else {
			return mList;
		}
	}
	
	/**
	 *订单支付完成
	 */
	public static Map<String, Object> paymentCompletedToJson(Context context, OrderInfo mOrderInfo) {
		Map<String, Object> mMap = new HashMap<String, Object>();
		JSONObject mJSONObject = userInfoToJson(mOrderInfo);
		try {
			mMap = paymentCompleted(context, mJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 *订单支付完成
	 */
	public static Map<String, Object> paymentCompleted(Context context, JSONObject mJSONObject) throws JSONException{
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls "paymentCompleted" under "orderInfoJson"; only the code is returned.
		String mStringResponseData = SoapWebServiceUtil.getStringResponseData(
				"orderInfoJson", "paymentCompleted", mJSONObject);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// 获取result
			String mResult = mJsonObject.getString("result");
			if (mResult.equals("0")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("result", mResult);
				mMap = map;
			}
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("result", -1);
			mMap = map;
		}
		return mMap;
	}
	
	/**
	 *提交订单评价，备注内容经过两次URL编码
	 */
	public static Map<String,Object> evaluation(Context mContext, String auntId, String orderId,
			String totalEvaluationScore, String evaluationIds,
			String evaluationScores, String remarks) throws JSONException {
		try {
			// Encoding twice turns each "%" from the first pass into "%25". For example, "a b"
			// becomes "a+b" and then "a%2Bb". A null remarks throws NullPointerException before
			// any request is made.
			remarks = URLEncoder.encode(URLEncoder.encode(remarks, "utf-8"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Map<String, Object> mMap = new HashMap<String, Object>();
		// The base URL already ends in "?", so params begin directly with the first name.
		String url="http://www.service-host.example/Service/Order/Evaluation/add.do?";
		// All other values are appended as given, so callers must pass URL-ready text.
		// String.concat throws NullPointerException if any argument is null.
		String params=
				"auntId=".concat(auntId).concat("&")
				.concat("orderId=").concat(orderId).concat("&")
				.concat("totalEvaluationScore=").concat(totalEvaluationScore).concat("&")
				.concat("evaluationIds=").concat(evaluationIds).concat("&")
				.concat("evaluationScores=").concat(evaluationScores).concat("&")
				.concat("remarks=").concat(remarks);
		String imagePath=url.concat(params);
		// The request is a plain GET through HttpsInterfaces.httpGet; a null body gives a map with
		// the Integer -1 as "result".
		String mStringResponseData = HttpsInterfaces.httpGet(imagePath);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			
			//{"message":"","result":"0"}
			String message = mJsonObject.getString("message");
			String result = mJsonObject.getString("result");
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("message", message);
			maps.put("result", result);
			mMap = maps;

		} else {
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("result", -1);
			mMap = maps;
		}
		return mMap;
	}
	
	/**
	 *线下支付订单
	 */
	public static Map<String,Object> offLinePay(Context mContext, String orderId,String registeredUserId , Double deductions) throws JSONException {
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Calls the offline payment endpoint with the order id, the user id and the deduction
		// amount.
		String url="http://www.service-host.example/order/Service/offlinePay.do?";
		String params=
				"id=".concat(orderId).concat("&")
				.concat("registeredUserId=").concat(registeredUserId).concat("&")
				.concat("deductions=").concat("" + deductions);
		String imagePath=url.concat(params);
		String mStringResponseData = HttpsInterfaces.httpGet(imagePath);
		if (mStringResponseData != null) {
			JSONObject mJsonObject = new JSONObject(mStringResponseData);
			// Only "result" is read from the reply, and it is stored as a String; a missing key
			// throws to the caller.
			String result = mJsonObject.getString("result");
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("result", result);
			mMap = maps;
			
		} else {
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("result", -1);
			mMap = maps;
		}
		return mMap;
	}
	
	/**
	 * 获取分享内容，直接返回原始响应
	 */
	public static Map<String,Object> getShareContent(Context mContext, String shareUserId) throws JSONException {
		Map<String, Object> mMap = new HashMap<String, Object>();
		// Asks the share endpoint for content for the given user id.
		String url="http://www.service-host.example/share/Service/getShareContent.do?";
		String params=
		"&shareUserId=".concat(shareUserId);
		String imagePath=url.concat(params);
		String mStringResponseData = HttpsInterfaces.httpGet(imagePath);
		if (mStringResponseData != null) {
			// The body is not parsed: the whole response text is stored under "result" as a
			// String, so callers must parse it themselves.
			String result = mStringResponseData;
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("result", result);
			mMap = maps;

		}else{
			Map<String, Object> maps = new HashMap<String, Object>();
			// A null body gives the Integer -1 under "result", the only non-String value this
			// method returns.
			maps.put("result", -1);
			mMap = maps;
		}
		return mMap;
	}
	
	/**
	 *个性化需求的附加服务
	 */
	public static ArrayList<Map<String,Object>> getPersonalService(Context mContext, String userId,String serviceId) throws JSONException {
		ArrayList<Map<String, Object>> mMap = new ArrayList<Map<String, Object>>();
		// Fetches extra services for a user and service; this endpoint replies with a bare JSON
		// array and no result envelope.
		String url="http://www.service-host.example/serviceCategory/Service/getAdditionalService.do?";
		String params=
		"&userId=".concat(userId).concat("&")
		.concat("serviceId=").concat(serviceId);
		String imagePath=url.concat(params);
		String mStringResponseData = HttpsInterfaces.httpGet(imagePath);
		if (mStringResponseData != null) {
			// A body that is not a JSON array throws JSONException to the caller instead of
			// returning an empty list.
			JSONArray mJsonArray = new JSONArray(mStringResponseData);
			for(int i = 0 ;i < mJsonArray.length(); i++){
				Map<String, Object> maps = new HashMap<String, Object>();
				maps.put("id",((JSONObject) mJsonArray.get(i)).getString("id"));
				// isSelected is kept as a String, so a JSON true becomes "true".
				maps.put("isSelected",((JSONObject) mJsonArray.get(i)).getString("isSelected"));
				maps.put("text",((JSONObject) mJsonArray.get(i)).getString("text"));
				mMap.add(maps);
			}
		}else{
			// A null body returns the empty list, the same as an empty array, so the two cases
			// cannot be told apart.
			return mMap;
		}
		return mMap;
	}
	
	/**
	 *个性化需求的备注选项
	 */
	public static ArrayList<Map<String,Object>> getPersonalNeed(Context mContext, String userId,String serviceId) throws JSONException {
		ArrayList<Map<String, Object>> mMap = new ArrayList<Map<String, Object>>();
		// Fetches the remark options for a user and service from a bare JSON array reply.
		String url="http://www.service-host.example/Service/getIndividuateRemarksItems.do?";
		String params=
				"&userId=".concat(userId).concat("&")
		.concat("serviceId=").concat(serviceId);
		String imagePath=url.concat(params);
		String mStringResponseData = HttpsInterfaces.httpGet(imagePath);
		if (mStringResponseData != null) {
			// As in getPersonalService, any body that is not a JSON array throws JSONException to
			// the caller.
			JSONArray mJsonArray = new JSONArray(mStringResponseData);
			for(int i = 0 ;i < mJsonArray.length(); i++){
				Map<String, Object> maps = new HashMap<String, Object>();
				maps.put("id",((JSONObject) mJsonArray.get(i)).getString("id"));
				// Each option map holds only id and text, both as Strings.
				maps.put("text",((JSONObject) mJsonArray.get(i)).getString("text"));
				mMap.add(maps);
			}
		}else{
			return mMap;
		}
		return mMap;
	}
	
}
