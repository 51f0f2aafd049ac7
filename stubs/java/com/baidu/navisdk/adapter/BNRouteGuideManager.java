// Stand-in for the Baidu navigation SDK (not served): the turn-by-turn guide. It draws no guidance:
// its guide view is a plain text view naming the planned route's end point, and ending the guidance
// (Back) tells the listener at once. There is no custom layer to show or hide.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager instance = new BNRouteGuideManager();
    private OnNavigationListener listener;

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    public static BNRouteGuideManager getInstance() {
        return instance;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        BNRoutePlanNode end = BaiduNaviManager.getInstance().route.get(BaiduNaviManager.getInstance().route.size() - 1);
        TextView view = new TextView(activity);
        view.setText(end.name != null ? end.name : end.longitude + ", " + end.latitude);
        return view;
    }

    public void onBackPressed(boolean showDialog) {
        listener.onNaviGuideEnd();
    }

    public void showCustomizedLayer(boolean show) { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    /** Lets go of the guide screen's listener, and with it the screen. */
    public void onDestroy() {
        listener = null;
    }
}
