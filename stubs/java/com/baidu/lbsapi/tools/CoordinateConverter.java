// Stand-in for the Baidu panorama SDK (not served): coordinate conversion. Baidu's Mercator
// projection is not available here, so the point keeps the longitude and latitude it was given
// (x = longitude, y = latitude).
package com.baidu.lbsapi.tools;

public class CoordinateConverter {
    public static Point LLConverter2MC(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }
}
