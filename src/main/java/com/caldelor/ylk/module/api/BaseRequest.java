/*
 * Base Volley request for endpoints that take an sHead/sBody form and reply with a shead/sbody
 * JSON object. getBody turns the RequestData into the raw body bytes. parseResponse decodes the
 * reply bytes as UTF-8 JSON into a RequestEnvelope holding the body text, the parsed head and a
 * validity flag, and subclasses map a null envelope to an error.
 */
package com.caldelor.ylk.module.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.RequestEnvelope;
import com.caldelor.ylk.presentation.model.dto.RequestHeadDto;
import com.caldelor.ylk.util.JsonHelper;
import com.caldelor.ylk.util.LogUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest<T> extends Request<T> {
    /**
     * Encoded into the body on each getBody call and may be null, in which case no body bytes are
     * produced.
     */
    protected RequestData requestData;
    public BaseRequest(int method, String url, RequestData requestData, Response.ErrorListener listener) {
        super(method, url, listener);
        this.requestData = requestData;
    }

    
    
    @Override
    public byte[] getBody() {
        // Stays null when requestData is missing or encode throws, so the request then carries a
        // null body and only a log line records the failure.
        byte[] data = null;
        if (this.requestData == null) {
            LogUtil.log("HttpRequest", "UmRequestDataWrapper Object is null!");
        }
        else try {
            data = this.requestData.encode();
        } catch (Exception e) {
            LogUtil.log("HttpRequest", "The 'getBody' method of UmRequestDataWrapper:" + e);
        }
        return data;
    }

    
    /**
     * Returns null for a null response, a reply without shead, an encoding failure, or a
     * JSONException.
     */
    public RequestEnvelope parseResponse(NetworkResponse response) {
        if (null == response) {
            return null;
        }

        RequestEnvelope env = new RequestEnvelope();
        byte[] data = response.data;

        try {
            String str = new String(data, "utf-8");
            LogUtil.log("HttpRequest", "str=" + str);

            JSONObject json = new JSONObject(str);

            // optString yields an empty string when sbody is absent, so body is not null after
            // this line.
            env.body = json.optString("sbody");
            if (json.has("shead")) {
                RequestHeadDto head = JsonHelper.parseJsonObject(RequestHeadDto.class,
                        json.getJSONObject("shead"));
                // an error code of "9999" marks the response as valid
                env.setValid(head.getErrCode().equals("9999"));
                env.head = head;
            } else {
                // A reply without shead is treated like a parse failure even when sbody is
                // present.
                env = null;
            }
        } catch (UnsupportedEncodingException e) {
            LogUtil.logError("HttpRequest", "UnsupportedEncodingException :", e);
            env = null;
        } catch (JSONException e) {
            LogUtil.logError("HttpRequest", "解析shead出错", e);
            env = null;
        }
        return env;
    }
}
