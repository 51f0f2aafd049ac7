package com.caldelor.ylk.baidu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * The turn-by-turn guide started by NaviRoutePlanListener with the route's node under "routePlanNode";
 * it shows the guide manager's view, asks GuideHandler (message 1) to show the custom layer over the
 * guide, and hands Back to the guide manager, which ends guidance through GuideEndListener.
 */
public class BNDemoGuideActivity extends Activity {
    BNRoutePlanNode routePlanNode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routePlanNode = (BNRoutePlanNode) getIntent().getSerializableExtra("routePlanNode");
        View guideView = BNRouteGuideManager.getInstance().onCreate(this, new GuideEndListener(this));
        if (guideView != null) {
            setContentView(guideView);
        }
        new GuideHandler(this, getMainLooper()).sendEmptyMessage(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BNRouteGuideManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BNRouteGuideManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        BNRouteGuideManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        BNRouteGuideManager.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        BNRouteGuideManager.getInstance().onBackPressed(false);
    }

    void showCustomizedLayer() {
        BNRouteGuideManager.getInstance().showCustomizedLayer(true);
    }
}
