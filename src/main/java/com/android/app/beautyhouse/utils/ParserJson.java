/*
 * Turns server JSON text into model objects, appending them to lists the caller owns instead of
 * returning new ones. parserAllServiceXML builds MenuItemVo categories with GridViewItemVo
 * children for RefreshAdapter. parserHuoDListXML builds OrderDetailVo entries and links the list
 * into a GetOrderVo. Both catch every exception and only print it, so after bad input anything
 * appended before the failure stays. Callers cannot tell a failed parse from an empty result.
 */
package com.android.app.beautyhouse.utils;

import com.android.app.beautyhouse.model.AddressData;
import com.android.app.beautyhouse.model.GetOrderVo;
import com.android.app.beautyhouse.model.GridViewItemVo;
import com.android.app.beautyhouse.model.MenuItemVo;
import com.android.app.beautyhouse.model.OrderDetailVo;
import com.android.app.beautyhouse.model.ServersVo;
import com.android.app.beautyhouse.model.ServiceItemVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析服务器返回的 JSON
 */
public class ParserJson {

	/**
	 * 全部服务：[{id, name, mountedItems:[{id, name, price_decr, mini_logo_uri}]}]
	 */
	public static void parserAllServiceXML(String json, ArrayList<MenuItemVo> out) {
		try {
			// The top level must be an array; an object or malformed text throws at once and
			// leaves out unchanged.
			JSONArray categorys = new JSONArray(json);
			// Categories are appended in JSON order, after anything already in out.
			for (int i = 0; i < categorys.length(); i++) {
				JSONObject category = categorys.getJSONObject(i);
				MenuItemVo menu = new MenuItemVo();
				// optString does not throw on a missing key, so partial category objects still
				// parse.
				menu.setId(category.optString("id"));
				menu.setName(category.optString("name"));
				ArrayList<GridViewItemVo> items = new ArrayList<GridViewItemVo>();
				JSONArray mounted = category.optJSONArray("mountedItems");
				// A missing mountedItems gives the category an empty list rather than null, which
				// lets RefreshAdapter iterate it safely.
				for (int j = 0; mounted != null && j < mounted.length(); j++) {
					// A non-object entry throws here and aborts the whole parse. Earlier
					// categories stay in out, while the current one is dropped.
					JSONObject item = mounted.getJSONObject(j);
					GridViewItemVo vo = new GridViewItemVo();
					vo.setId(item.optString("id"));
					vo.setName(item.optString("name"));
					vo.setDesc(item.optString("price_decr"));
					vo.setMini_logo_uri(item.optString("mini_logo_uri"));
					items.add(vo);
				}
				menu.setItems(items);
				out.add(menu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 订单分页：{status, message, data:{items:[{id, service_time, item:{id,name}, address:{id,name,detail},
	 * status:{name,code}, servers:[{id}]}], nextPageIndex}}；订单追加到 out，vo.getList() 返回 out
	 */
	public static void parserHuoDListXML(String json, ArrayList<OrderDetailVo> out, GetOrderVo vo) {
		try {
			// Without a data object nothing is appended and vo is left unchanged.
			JSONObject data = new JSONObject(json).optJSONObject("data");
			if (data == null) {
				return;
			}
			// Uses -1 when nextPageIndex is missing. A value such as 3 is copied into every order
			// on this page.
			int next = data.optInt("nextPageIndex", -1);
			JSONArray items = data.optJSONArray("items");
			for (int i = 0; items != null && i < items.length(); i++) {
				JSONObject order = items.getJSONObject(i);
				OrderDetailVo detail = new OrderDetailVo();
				detail.setOrderId(order.optString("id"));
				detail.setService_time(order.optString("service_time"));
				detail.setNext(next);
				// Created even when item is missing, so every order holds a ServiceItemVo.
				// Address, state and code are only set when their objects exist.
				ServiceItemVo item = new ServiceItemVo();
				JSONObject itemJson = order.optJSONObject("item");
				if (itemJson != null) {
					item.setId(itemJson.optString("id"));
					item.setName(itemJson.optString("name"));
				}
				detail.setServiceItemVo(item);
				JSONObject address = order.optJSONObject("address");
				if (address != null) {
					AddressData addressData = new AddressData();
					addressData.setId(address.optInt("id"));
					addressData.setName(address.optString("name"));
					addressData.setDetail(address.optString("detail"));
					detail.setAddressData(addressData);
				}
				JSONObject status = order.optJSONObject("status");
				if (status != null) {
					detail.setState(status.optString("name"));
					detail.setCode(status.optInt("code"));
				}
				ArrayList<ServersVo> servers = new ArrayList<ServersVo>();
				JSONArray serversJson = order.optJSONArray("servers");
				// Each server entry must be an object; a non-object throws and stops the parse,
				// dropping the current order.
				for (int j = 0; serversJson != null && j < serversJson.length(); j++) {
					ServersVo server = new ServersVo();
					server.setId(serversJson.getJSONObject(j).optString("id"));
					server.setName(serversJson.getJSONObject(j).optString("name"));
					servers.add(server);
				}
				detail.setServers(servers);
				out.add(detail);
			}
			// vo gets out itself, not a copy. If out already held 10 orders and 10 more are
			// parsed, vo's list has 20. This line is skipped whenever an exception occurs earlier.
			vo.setList(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
