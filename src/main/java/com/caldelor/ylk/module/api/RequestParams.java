/*
 * Holds the form or query parameters for a MallRequest and builds its URL. For GET, buildUrl
 * appends the path to the fixed base, adds loginName and imei, and writes each parameter
 * URL-encoded after a '?'. For other methods it returns base plus path, and the parameters travel
 * through MallRequest.getParams, which first calls addUserInfo. Both paths add the same two user
 * fields and keep a caller-supplied loginName.
 */
package com.caldelor.ylk.module.api;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RequestParams {
    public static final String TAG = LogUtil.buildTag(RequestParams.class, true);
    private String path;
    private int type;
    /**
     * Insertion-ordered once created, so parameters appear in the URL in the order they were put,
     * and putting an existing key again replaces its value but keeps its first position.
     */
    private Map<String, String> params = null;

    public RequestParams(int type, String path) {
        this.type = type;
        this.path = path;
    }

    protected void put(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
    }

    protected void addUserInfo(String url){

        if (TextUtils.isEmpty(url))
            return;

        Application application = ZnkeApplication.getInstance();

        if (params == null) {
            params = new LinkedHashMap<>();
        }

        // imei is always overwritten, while loginName is filled from the stored username only when
        // the caller has not set one.
        params.put("imei", DeviceUtil.getImei(application));

        if (!params.containsKey("loginName")) {
            params.put("loginName",
                    PreferenceUtil.getString(application, "username", ""));
        }

    }

    public Map<String, String> getParams(){
        return params;
    }

    protected String buildUrl() {
        StringBuilder builder = new StringBuilder("https://api.example");

        builder.append(path);
        // Only GET gets a query string, so a URL for any other method is just base plus path.
        switch (type) {
            case Request.Method.GET:
                builder.append("?");
                addLoginInfo();
                appendParams(builder);
                LogUtil.log(TAG, builder.toString());
                break;
            default:
                break;
        }
        return builder.toString();
    }

    /**
     * 编码方式: URLEncoder.encode(string, "utf-8");
     * 组装请求参数
     */
    protected void appendParams(StringBuilder builder) {
        if (params == null) {
            LogUtil.log(TAG, "UmRequestDataWrapper Object is null!");
            return;
        }

        try {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // For example, params {q=a b, loginName=x} become q=a+b&loginName=x&imei=...,
                // where the space turns into a plus sign and a null value gives an empty
                // right-hand side.
                builder.append(URLEncoder.encode(entry.getKey().toString(), "utf-8")).append("=")
                        .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue()
                                .toString(), "utf-8"))
                        .append(iterator.hasNext() ? "&" : "");
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("参数转码失败");
        }
    }


    protected void addLoginInfo() {
        Application application = ZnkeApplication.getInstance();
        if (!params.containsKey("loginName")) {
            put("loginName",
                    PreferenceUtil.getString(application, "username", ""));
        }

        put("imei", DeviceUtil.getImei(application));
    }

}
