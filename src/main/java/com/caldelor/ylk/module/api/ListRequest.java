/*
 * Request built on MallRequest that turns a code/success/message/secure/data reply into a
 * ListResult whose items are parsed from the data field as a list of beanClass. parseResponse
 * yields the envelope, parseNetworkResponse copies the status fields and parses the list, and
 * deliverResponse passes the result to the listener. setBeanClass must be called before the
 * request is queued, because parsing reads beanClass.
 */
package com.caldelor.ylk.module.api;

import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.module.message.model.ResponseEnvelope;
import com.caldelor.ylk.util.JsonHelper;

import java.util.List;

import com.alibaba.fastjson.JSONException;

public class ListRequest<T> extends MallRequest {

    private Response.Listener<ListResult<T>> listener;

    private Class<T> beanClass;

    /**
     * Created once per request, filled in by parseNetworkResponse and delivered as is.
     */
    private ListResult<T> result;


    public ListRequest(int method, String url, RequestParams requestParams,
                       Response.Listener<ListResult<T>> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, requestParams, errorListener);
        this.listener = listener;
        result = new ListResult<>();
    }

    @Override
    protected Response<ListResult<T>> parseNetworkResponse(NetworkResponse response) {
        Response<ListResult<T>> result;
        try {

            ResponseEnvelope env = parseResponse(response);
            if (env == null) {
                result = Response.error(new NetworkError());
            } else {
                this.result.setValid(env.isValid());
                // The reply's code is stored in the message field and its message text in detail.
                this.result.setMessage(env.getCode());
                this.result.setDetail(env.getMessage());
                this.result.setSecure(env.getSecure());

                // env.data comes from optString, so an absent data field reaches parseJsonArray as
                // an empty string.
                if (env.isValid() && env.data != null) {
                    List<T> data = JsonHelper.parseJsonArray(beanClass, env.data);
                    this.result.setItems(data);
                }

                // Cache headers come from the HTTP response headers, so Volley may serve a later
                // reply from its cache when those headers allow it.
                result = Response.success(this.result, HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        }


        return result;
    }

    @Override
    protected void deliverResponse(Object response) {

        notifyListener((ListResult<T>) response);
    }

    public void setBeanClass(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    protected void notifyListener(ListResult<T> result) {
        if (listener == null) {

            Log.w("HttpListRequest2", "The listener of UmRequest is null!");
        } else {

            listener.onResponse(result);
        }
    }
}
