/*
 * Builds the body of a BaseRequest as the string sHead=<head JSON>&sBody=<body JSON>, encoded as
 * UTF-8. The head carries the operation code from the constructor and a send time stamped on each
 * encode. The body is the params map in insertion order unless bodyOverride is set.
 */
package com.caldelor.ylk.module.api;

import android.text.TextUtils;

import com.caldelor.ylk.presentation.model.dto.RequestHeadDto;
import com.caldelor.ylk.util.JsonHelper;
import com.caldelor.ylk.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public class RequestData {
    public static final String TAG = LogUtil.buildTag(RequestData.class, true);
    private String bodyOverride;
    private RequestHeadDto head;
    private String opt;
    /**
     * Created lazily by putParam, and keeps insertion order so keys serialize in the order they
     * were added.
     */
    private LinkedHashMap<String, Object> params = null;

    public RequestData(String opt){
        this.opt = opt;
        head = new RequestHeadDto();
        head.setOpt(this.opt);
    }

    protected void putParam(String key, Object value) {
        if (null == params){
            params = new LinkedHashMap<String, Object>();
        }
        params.put(key, value);
    }

    

    protected String buildHead() {
        // Uses the device's default locale and time zone, and replaces the head's send time on
        // every call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date dt = new Date(System.currentTimeMillis());
        head.setSendTime(sdf.format(dt));
        return JsonHelper.toJsonString(head);
    }

    protected byte[] encode() throws UnsupportedEncodingException {

        StringBuilder builder = new StringBuilder();
        builder.append("sHead").append("=").append(buildHead());
        builder.append("&");

        builder.append("sBody").append("=");

        // A null or empty bodyOverride falls back to the params map.
        if (TextUtils.isEmpty(bodyOverride)) {
            builder.append(JsonHelper.toJsonString(params));
        } else {
            builder.append(bodyOverride);
        }

        LogUtil.log(TAG, "request = " + builder.toString());

        return builder.toString().getBytes("UTF-8");
    }
}
