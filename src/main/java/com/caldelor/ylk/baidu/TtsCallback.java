package com.caldelor.ylk.baidu;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;

/**
 * The speech player handed to the navigation engine; it belongs to the map screen that started it.
 */
class TtsCallback implements BNOuterTTSPlayerCallback {
    final BaiduMapActivity mapActivity;

    TtsCallback(BaiduMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }
}
