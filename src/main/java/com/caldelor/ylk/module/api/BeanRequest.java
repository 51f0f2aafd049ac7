/*
 * POST request that sends RequestData and turns a shead/sbody reply into a SingleResult holding
 * validity, the head and, when sbody is non-empty, an object parsed into beanClass.
 * parseNetworkResponse builds either that result or a Volley error, and deliverResponse casts it
 * back and hands it to the listener. setBeanClass must be called before the request is queued,
 * because parsing reads beanClass.
 */
package com.caldelor.ylk.module.api;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldelor.ylk.module.message.model.RequestEnvelope;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.util.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BeanRequest<T> extends BaseRequest {


    private Response.Listener<SingleResult<T>> listener;

    private Class<T> beanClass;

    /**
     * One result object per request, created in the constructor and filled in by
     * parseNetworkResponse before it is delivered.
     */
    private SingleResult<T> result;


    public BeanRequest(String url, RequestData data,
                       Response.Listener<SingleResult<T>> listener,
                       Response.ErrorListener errorListener) {
        super(Method.POST, url, data, errorListener);
        this.listener = listener;
        result = new SingleResult<>();
    }

    @Override
    protected Response<SingleResult<T>> parseNetworkResponse(NetworkResponse response) {


        // This local variable shadows the field, which is reached through this.result.
        Response<SingleResult<T>> result;
        try {

            // A null envelope (no shead, an encoding failure or a reply that is not JSON) becomes a
            // NetworkError.
            RequestEnvelope env = parseResponse(response);
            if (env == null) {
                result = Response.error(new NetworkError());
            } else {
                this.result.setValid(env.isValid());
                this.result.setHeadDto(env.head);
                // An empty sbody leaves data unset but still yields a success with validity and
                // head filled in.
                if (!TextUtils.isEmpty(env.body)) {
                    JSONObject body = new JSONObject(env.body);

                    T data = JsonHelper.parseJsonObject(beanClass, body);

                    this.result.setData(data);
                }
                result = Response.success(this.result, HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (JSONException e) {
            // A body that is not a JSON object surfaces as ParseError rather than NetworkError.
            result = Response.error(new ParseError(e));
        }


        return result;
    }

    @Override
    protected void deliverResponse(Object response) {

        notifyListener((SingleResult<T>) response);
    }

    public void setBeanClass(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    protected void notifyListener(SingleResult<T> result) {
        if (listener == null) {

            Log.w("HttpBeanRequest", "The listener of UmRequest is null!");
        } else {

            listener.onResponse(result);
        }
    }
}
