// Stand-in for the Baidu panorama SDK (not served): the answer to a panorama lookup of a place.
package com.baidu.lbsapi.model;

public class BaiduPoiPanoData extends BaiduPanoData {
    public BaiduPoiPanoData(String description) {
        super(description);
    }
}
