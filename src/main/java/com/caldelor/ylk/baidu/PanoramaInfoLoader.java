/*
 * Runs two panorama lookups through the SDK's shared request object: one by the activity's
 * coordinates and one by a fixed POI uid. It logs only the description of each result. Nothing is
 * stored or returned, so the results show up only in the log.
 */
package com.caldelor.ylk.baidu;

import android.util.Log;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;

class PanoramaInfoLoader implements Runnable {
    final PanoramaActivity activity;

    PanoramaInfoLoader(PanoramaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PanoramaRequest pr = PanoramaRequest.getInstance(activity);
        BaiduPanoData panoData = pr.getPanoramaInfoByLatLon(
                activity.longitude, activity.latitude);
        // The error-level entry marks which lookup follows; the description itself goes out at
        // info level.
        Log.e("BaiduPanoSDKDemo", "PanoDataWithLatLon");
        Log.i("BaiduPanoSDKDemo", panoData.getDescription());
        //用于查询POI全景数据的uid
        String pid = "7c86f335bbcc18fc5fbe8669";
        BaiduPoiPanoData poiPanoData = pr.getPanoramaInfoByUid(pid);
        Log.e("BaiduPanoSDKDemo", "poiPanoData");
        Log.i("BaiduPanoSDKDemo", poiPanoData.getDescription());
    }
}
