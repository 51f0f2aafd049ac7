/*
 * Handles each reply from the Baidu location client for BaiduLocationService. A server-side
 * failure or a fix without an address text reports 2. Otherwise the fix time is recorded, the
 * coordinates and city are saved to the cache and 1 is reported. Each path ends in notifyResult,
 * which also clears the service's locating flag.
 */
package com.caldelor.ylk.baidu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.caldelor.ylk.util.LogUtil;

// 实现定位回调监听
class LocationReceiver implements BDLocationListener {
    final BaiduLocationService service;

    LocationReceiver(BaiduLocationService service) {
        this.service = service;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        LogUtil.log(BaiduLocationService.tag, "定位类型：" + location.getLocType());
        // Receive Location
        String addrStr = location.getAddrStr();
        if (location.getLocType() == 167) {// server-side location failure
            LogUtil.log(BaiduLocationService.tag, "服务端定位失败：" + System.currentTimeMillis());
            service.notifyResult(2);
        } else if (addrStr == null || "".equals(addrStr)) {
            LogUtil.log(BaiduLocationService.tag, "定位成功的时间(定位成功但没有地址)：" + System.currentTimeMillis());
            service.notifyResult(2);
        } else {
            LogUtil.log(BaiduLocationService.tag, " 百度定位成功");
            service.lastFixTime = System.currentTimeMillis();
            // Elapsed time is measured from the requestStartTime that requestLocation set.
            LogUtil.log(BaiduLocationService.tag, "定位成功的时间：" + service.lastFixTime + " 定位所需时间" + (service.lastFixTime - service.requestStartTime));

            // Narrowed to float to match the preference storage, which keeps about seven
            // significant digits.
            float latitude = (float)location.getLatitude();
            float longitude = (float)location.getLongitude();
            String city = location.getCity();

            // Saved before notifying, so an observer that calls getLocation in response finds a
            // cache younger than 15 seconds.
            service.saveLocation(longitude, latitude, city);

            service.notifyResult(1);
        }
    }
}
