// Stand-in for the Baidu map SDK (not served): the geocoder. The app only registers its listener
// and sends no lookup, and the stand-in has no address data, so it never answers.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }
}
