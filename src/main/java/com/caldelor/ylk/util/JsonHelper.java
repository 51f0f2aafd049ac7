/*
 * Static wrappers over fastjson that serialise objects and parse JSON text into typed objects or
 * lists, re-serialising an org.json object to text first.
 */
package com.caldelor.ylk.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONObject;

public class JsonHelper {

	public static <T> T parseJsonObject(Class<T> clazz, JSONObject object) {

		return JSON.parseObject(object.toString(), clazz);
				
	}
	
	public static String toJsonString(Object obj )
	{
		return JSON.toJSONString(obj);
	}

	public static <T> List<T> parseJsonArray(Class<T> clazz, String content)
	{
		return JSON.parseArray(content, clazz);
	}
	

}
