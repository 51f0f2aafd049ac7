/*
 * Request built on MallRequest that turns a code/success/message/secure/data reply into an
 * ObjectResult whose data is one object of beanClass parsed from the data field. parseResponse
 * builds the envelope, parseNetworkResponse fills the result or picks a Volley error, and
 * deliverResponse hands the result to the listener. setBeanClass must be called before the request
 * is queued.
 */
package com.caldelor.ylk.module.api;

import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.module.message.model.ResponseEnvelope;
import com.caldelor.ylk.util.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MallBeanRequest<T> extends MallRequest {


    private Response.Listener<ObjectResult<T>> listener;

    private Class<T> beanClass;

    private ObjectResult<T> result;


    public MallBeanRequest(int method, String url, RequestParams requestParams,
                        Response.Listener<ObjectResult<T>> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, requestParams, errorListener);
        this.listener = listener;
        result = new ObjectResult<>();
    }

    @Override
    protected Response<ObjectResult<T>> parseNetworkResponse(NetworkResponse response) {


        Response<ObjectResult<T>> result;
        try {

            ResponseEnvelope env = parseResponse(response);
            if (env == null) {
                // A null envelope covers both a body that cannot be decoded and a body that is not
                // a JSON object.
                result = Response.error(new NetworkError());
            } else {
                // As in the list request, the reply's code is stored as the message and its
                // message text as detail.
                this.result.setIsValid(env.isValid());
                this.result.setDetail(env.getMessage());
                this.result.setMessage(env.getCode());
                this.result.setSecure(env.getSecure());

                // A valid reply without a data field yields an empty string from optString, which
                // new JSONObject rejects, so the request ends as a ParseError; a data field
                // holding an array fails the same way.
                if (env.isValid()) {
                    JSONObject body = new JSONObject(env.data);

                    T data = JsonHelper.parseJsonObject(beanClass, body);

                    this.result.setData(data);
                }
                result = Response.success(this.result, HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        }


        return result;
    }

    @Override
    protected void deliverResponse(Object response) {

        notifyListener((ObjectResult<T>) response);
    }

    public void setBeanClass(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    protected void notifyListener(ObjectResult<T> result) {
        if (listener == null) {

            Log.w("HttpBeanRequest2", "The listener of UmRequest is null!");
        } else {

            listener.onResponse(result);
        }
    }
}
