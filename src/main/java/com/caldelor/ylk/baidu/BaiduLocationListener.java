/*
 * Turns each fix from the Baidu location SDK into state on the shared BaiduMapActivity. It titles
 * the toolbar with the city, stores a fresh MyLocationData in the activity and shows it on the
 * map. The activity's autoLocate flag is a one-shot request to recenter the camera.
 */
package com.caldelor.ylk.baidu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class BaiduLocationListener implements BDLocationListener {
    final BaiduMapActivity mapActivity;

    public BaiduLocationListener(BaiduMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        mapActivity.toolbar.setTitle(location.getCity());
        mapActivity.locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())// 定位精度
                .direction(100)// 方向信息
                .latitude(location.getLatitude())//纬度
                .longitude(location.getLongitude())
                .build();
        mapActivity.baiduMap.setMyLocationData(mapActivity.locationData);
        LatLng currentLatLng = new LatLng(mapActivity.locationData.latitude,
                mapActivity.locationData.longitude);
        // The flag is cleared before animating, so only the first fix after it is set moves the
        // map; later fixes only update the location marker.
        if (mapActivity.autoLocate) {
            mapActivity.autoLocate = false;
            //将地图移动至我的位置，LatLng为经纬度
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng);
            mapActivity.baiduMap.animateMapStatus(u);
        }
    }
}
