/*
 * Base Volley request for endpoints that take form parameters and reply with a flat JSON object of
 * code, success, message, secure and data. getParams adds device and login fields to RequestParams
 * before handing the map to Volley. parseResponse decodes the reply as UTF-8 JSON into a
 * ResponseEnvelope through parseEnvelope, and subclasses turn that envelope into their own
 * results.
 */
package com.caldelor.ylk.module.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseEnvelope;
import com.caldelor.ylk.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MallRequest<T> extends Request<T> {

    protected RequestParams requestParams;

    /**
     * Kept so that getParams can pass it to addUserInfo, which adds no user fields when the url is
     * empty.
     */
    private String url;

    public MallRequest(int method, String url, RequestParams requestParams,
                        Response.ErrorListener listener) {
        super(method, url, listener);
        this.url = url;
        this.requestParams = requestParams;
    }

    
    
    public ResponseEnvelope parseResponse(NetworkResponse response) {
        if (null == response) {
            return null;
        }

        ResponseEnvelope env = new ResponseEnvelope();
        byte[] data = response.data;

        try {
            String str = new String(data, "utf-8");
            LogUtil.log("HttpRequest2", "str=" + str);

            JSONObject json = new JSONObject(str);

            parseEnvelope(env, json);

            // data keeps the raw text of the field, which the subclass later parses as an object
            // or an array.
            env.data = json.optString("data");

        } catch (UnsupportedEncodingException e) {
            env = null;
            LogUtil.log("HttpRequest2", "HttpReuqest parseHttpResponseData UnsupportedEncodingException");
        } catch (JSONException e) {
            env = null;
            LogUtil.log("HttpRequest2", "HttpReuqest parseHttpResponseData JSONException");
        }
        return env;
    }

    @Override
    protected Map<String, String> getParams() {
        requestParams.addUserInfo(url);
        return requestParams.getParams();
    }

    public void parseEnvelope(ResponseEnvelope env, JSONObject json) {
        env.setCode(json.optString("code"));
        // optBoolean returns false when success is missing, so such a reply counts as invalid.
        env.setValid(json.optBoolean("success"));
        env.setMessage(json.optString("message"));
        env.setSecure(json.optString("secure"));
    }
}
