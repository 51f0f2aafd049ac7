/*
 * Observer registered with the location service. Each update is logged and its argument is passed
 * to onLocationChanged, where null or an Integer code chooses between stored and default
 * coordinates.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import com.caldelor.ylk.util.LogUtil;

import java.util.Observable;
import java.util.Observer;

class LocationObserver implements Observer {
    final GoodsListActivityBase activity;

    LocationObserver(GoodsListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void update(Observable observable, Object arg) {
        LogUtil.log(GoodsListActivityBase.TAG, "定位回调信息");
        activity.onLocationChanged(arg);
    }
}
