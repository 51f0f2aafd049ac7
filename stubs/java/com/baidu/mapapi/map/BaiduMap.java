// Stand-in for the Baidu map SDK (not served): the map of a MapView. Nothing is drawn, so the
// settings, the own-location dot, camera moves and overlays change nothing on screen.
package com.baidu.mapapi.map;

public class BaiduMap {
    public void setMyLocationEnabled(boolean enabled) { }

    public void setMyLocationData(MyLocationData data) { }

    public void animateMapStatus(MapStatusUpdate update) { }

    public void setTrafficEnabled(boolean enabled) { }

    public void addOverlay(MarkerOptions options) { }
}
