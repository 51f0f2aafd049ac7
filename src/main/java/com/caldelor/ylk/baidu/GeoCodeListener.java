/*
 * Receives geocoder results for BaiduMapActivity. A successful reverse lookup sets the activity's
 * address to the district followed by the street. A null or failed result of either kind shows a
 * not-found toast, and a successful forward lookup is not used.
 */
package com.caldelor.ylk.baidu;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.caldelor.ylk.util.ToastUtil;

class GeoCodeListener implements OnGetGeoCoderResultListener {
    final BaiduMapActivity mapActivity;

    GeoCodeListener(BaiduMapActivity mapActivity) { this.mapActivity = mapActivity; }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || SearchResult.ERRORNO.NO_ERROR != reverseGeoCodeResult.error)
            ToastUtil.showToast(mapActivity,"抱歉，未找到结果");
        else
            mapActivity.address = reverseGeoCodeResult.getAddressDetail().district + reverseGeoCodeResult.getAddressDetail().street;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR)
            ToastUtil.showToast(mapActivity, "抱歉，未找到结果");
    }

}
