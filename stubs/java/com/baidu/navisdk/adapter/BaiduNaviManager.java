// Stand-in for the Baidu navigation SDK (not served): the navigation engine. There is no key to
// check and no engine to load, so init reports at once that the key passed and the engine started;
// a route with a start and an end is then kept for the guide and handed on (onJumpToNavigator),
// anything else fails to plan.
package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager instance = new BaiduNaviManager();
    private static boolean inited;
    List<BNRoutePlanNode> route;

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    public void setNativeLibraryPath(String path) { }

    public void init(Activity activity, String sdcardRoot, String appFolder, NaviInitListener listener, BNOuterTTSPlayerCallback ttsCallback) {
        listener.onAuthResult(0, "");
        listener.initStart();
        inited = true;
        listener.initSuccess();
    }

    public void launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps, RoutePlanListener listener) {
        if (inited && nodes.size() >= 2) {
            route = nodes;
            listener.onJumpToNavigator();
        } else {
            listener.onRoutePlanFailed();
        }
    }
}
