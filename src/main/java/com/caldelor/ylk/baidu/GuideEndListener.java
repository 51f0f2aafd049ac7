/*
 * Closes the guide activity when the navigation guide ends; all other navigation actions are
 * ignored.
 */
package com.caldelor.ylk.baidu;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

class GuideEndListener implements BNRouteGuideManager.OnNavigationListener {
    final BNDemoGuideActivity activity;

    GuideEndListener(BNDemoGuideActivity guideActivity) {
        activity = guideActivity;
    }

    @Override
    public void onNaviGuideEnd() {
        activity.finish();
    }

    @Override
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) { }

}
