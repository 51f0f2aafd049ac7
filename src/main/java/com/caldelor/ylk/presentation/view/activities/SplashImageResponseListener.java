/*
 * Handles the splash-ad list response. On success it takes the first ad, and when that ad's id
 * differs from the one saved under splash_img_id and it has a picture URL, it passes the id and
 * URL to the activity's image cache. Failures and empty or null lists are only logged.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.text.TextUtils;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopAdsResponseDto;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import java.util.List;

class SplashImageResponseListener implements Response.Listener {
    final SplashActivity activity;

    SplashImageResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The raw response is cast without a check, so any other type throws ClassCastException
        // here.
        handleAdsResult((ListResult) response);
    }

    public void handleAdsResult(ListResult<ShopAdsResponseDto> result) {
        if (result.isSuccess()) {
            List items = result.getItems();
            LogUtil.log(SplashActivity.logTag, "启动图返回了list是否为空  = " + (items == null || items.isEmpty()));
            if ((items != null) && (!items.isEmpty())) {
                // Only the first item is considered; any later ads in the list are ignored.
                String adId = ((ShopAdsResponseDto) items.get(0)).getAdId();
                String savedId = PreferenceUtil.getStringOrDefault(activity, "splash_img_id", "");
                // Only fetch the image when the ad differs from the stored one
                if (!savedId.equals(adId)) {
                    LogUtil.log(SplashActivity.logTag, "id不一致判断url是否为空");
                    // An ad with an empty or null URL is skipped, and its id is not stored here,
                    // so the same ad is checked again on the next response.
                    if (!TextUtils.isEmpty(((ShopAdsResponseDto) items.get(0)).getPicUrl())) {
                        LogUtil.log(SplashActivity.logTag, "可以去请求");
                        activity.imageCache.setImageId(adId);
                        activity.imageCache.loadImage(((ShopAdsResponseDto) items.get(0)).getPicUrl());
                    }
                }
            }
        } else {
            LogUtil.log(SplashActivity.logTag, "启动图Success=" + result.getDetail());
        }
    }
}
