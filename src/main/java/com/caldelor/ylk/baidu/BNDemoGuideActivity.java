package com.caldelor.ylk.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * The turn-by-turn guide started by NaviRoutePlanListener with the route's node under "routePlanNode";
 * on start it asks GuideHandler (message 1) to show the custom layer over the guide.
 */
public class BNDemoGuideActivity extends Activity {
    BNRoutePlanNode routePlanNode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routePlanNode = (BNRoutePlanNode) getIntent().getSerializableExtra("routePlanNode");
        new GuideHandler(this, getMainLooper()).sendEmptyMessage(1);
    }

    void showCustomizedLayer() {
        BNRouteGuideManager.getInstance().showCustomizedLayer(true);
    }
}
