/*
 * Handles guide layer messages on the given looper: what 1 asks the activity to show its
 * customized layer, what 2 hides the layer through the route guide manager, and any other value is
 * ignored.
 */
package com.caldelor.ylk.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

class GuideHandler extends Handler {
    final BNDemoGuideActivity activity;

    GuideHandler(BNDemoGuideActivity guideActivity, Looper looper) {
        super(looper);
        activity = guideActivity;
    }

    @Override
    public void handleMessage(Message message) {

        if (message.what == 1) {
            activity.showCustomizedLayer();

        } else if (message.what == 2) {
            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        }
    }

}
