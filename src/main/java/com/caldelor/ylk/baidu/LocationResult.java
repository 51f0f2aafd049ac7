/*
 * Holds a cached fix, filled by BaiduLocationService from its stored preferences.
 */
package com.caldelor.ylk.baidu;

public class LocationResult {

    double longitude;
    double latitude;
    long time;
    String city;
    final BaiduLocationService service;

    public LocationResult(BaiduLocationService service) {
        this.service = service;
    }

}
