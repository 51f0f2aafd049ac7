/*
 * Listens for panorama view load events and logs begin, end with the returned JSON, and error, all
 * at info level under one tag, changing no state.
 */
package com.caldelor.ylk.baidu;

import android.util.Log;

import com.baidu.lbsapi.panoramaview.PanoramaViewListener;

//设置Log
class PanoramaLoadLogger implements PanoramaViewListener {
    final PanoramaActivity activity;

    PanoramaLoadLogger(PanoramaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPanoramaBegin() {
        Log.i("BaiduPanoSDKDemo", "onLoadPanoramaStart...");

    }

    @Override
    public void onLoadPanoramaEnd(String json) {
        Log.i("BaiduPanoSDKDemo", "onLoadPanoramaEnd : " + json);
    }

    @Override
    public void onLoadPanoramaError(final String error) {
        Log.i("BaiduPanoSDKDemo", "onLoadPanoramaError : " + error);
    }
}
