// Stand-in for the Baidu panorama SDK (not served): panorama lookups. No panorama data is served,
// so each answer says that nothing was found for what was asked.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;

public class PanoramaRequest {
    private static PanoramaRequest instance;

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) instance = new PanoramaRequest();
        return instance;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        return new BaiduPanoData("no panorama at " + longitude + "," + latitude);
    }

    public BaiduPoiPanoData getPanoramaInfoByUid(String uid) {
        return new BaiduPoiPanoData("no panorama for " + uid);
    }
}
