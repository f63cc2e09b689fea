/*
 * Static JSON helpers over one shared JsonParser and Gson: serialize any object, or parse text
 * into a tree, object, array, bean or list.
 */
package com.android.app.beautyhouse.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil {

    private static JsonParser parser = new JsonParser();
    private static Gson json = new Gson();

    public static String toJson(Object obj) {
        return json.toJson(obj);
    }

    public static JsonElement convertToJsonElement(String data) {
        return parser.parse(data);
    }

    public static JsonObject convertToJsonObject(String data) {
        return parser.parse(data).getAsJsonObject();
    }

    public static JsonArray convertToJsonArray(String data) {
        return parser.parse(data).getAsJsonArray();
    }

    public static <T> T convertToObject(Class<T> clz, String data) {
        return json.fromJson(data, clz);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> convertToObject(Type type, String data) {
        // Only the raw ArrayList is checked at run time, so type must describe an
        // ArrayList-compatible list, and a wrong element type fails only when elements are read.
        return (ArrayList<T>) json.fromJson(data, type);
    }
}
