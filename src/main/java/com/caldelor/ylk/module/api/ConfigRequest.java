/*
 * Turns a network response into a ResponseText for the caller's listener. parseNetworkResponse
 * asks the inherited parseResponse for an envelope, copies its fields into the one ResponseText
 * held in the result field, and wraps it with cache headers. deliverResponse then casts the value
 * and forwards it through deliverResult.
 */
package com.caldelor.ylk.module.api;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldelor.ylk.module.message.model.ResponseEnvelope;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.util.LogUtil;

public class ConfigRequest extends MallRequest {
    public static final String TAG = LogUtil.makeTag(ConfigRequest.class, true);

    private Response.Listener<ResponseText> listener;
    /**
     * Created once per request and refilled on each successful parse, so every success hands out
     * this same object.
     */
    private ResponseText result;

    public ConfigRequest(int method, String url, RequestParams params,
                         Response.Listener<ResponseText> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, params, errorListener);
        this.listener = listener;
        result = new ResponseText();
    }

    @Override
    protected void deliverResponse(Object response) {
        deliverResult((ResponseText) response);
    }

    @Override
    protected Response<ResponseText> parseNetworkResponse(
            NetworkResponse response) {
        Response<ResponseText> result;
        ResponseEnvelope resp = parseResponse(response);
        // A null envelope becomes a NetworkError, so the error listener passed to the superclass
        // receives it instead of the success listener.
        if (resp == null) {
            LogUtil.error(TAG, "des == null");
            result = Response.error(new NetworkError());
        } else {
            this.result.setSuccess(resp.isValid());
            this.result.setDetail(resp.getMessage());
            this.result.setMessage(resp.getCode());
            this.result.setTraceId(resp.getSecure());
            this.result.setText(resp.data);
            result = Response.success(this.result,
                    HttpHeaderParser.parseCacheHeaders(response));
        }
        return result;
    }

    protected void deliverResult(ResponseText response) {
        // Without a listener the result is only logged and dropped.
        if (listener == null) {
            LogUtil.warn(TAG, "The listener of UmRequest is null!");
        } else {
            listener.onResponse(response);
        }
    }
}
