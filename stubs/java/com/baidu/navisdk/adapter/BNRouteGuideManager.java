// Stand-in for the Baidu navigation SDK (not served): the turn-by-turn guide. It draws no guide, so
// its custom layer has nothing to show or hide.
package com.baidu.navisdk.adapter;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager instance = new BNRouteGuideManager();

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    public static BNRouteGuideManager getInstance() {
        return instance;
    }

    public void showCustomizedLayer(boolean show) { }
}
