/*
 * Handles route-planning callbacks from the navigation SDK. When a plan is ready, it opens
 * BNDemoGuideActivity from the map activity and passes along the route plan node given at
 * construction. A failed plan triggers nothing.
 */
package com.caldelor.ylk.baidu;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager.RoutePlanListener;

public class NaviRoutePlanListener implements RoutePlanListener {
	private BNRoutePlanNode routePlanNode = null;
    final BaiduMapActivity mapActivity;
	public NaviRoutePlanListener(BaiduMapActivity mapActivity,BNRoutePlanNode routePlanNode) {
        this.mapActivity = mapActivity;
		this.routePlanNode = routePlanNode;
	}

	@Override
	public void onJumpToNavigator() {
		Intent intent = new Intent(mapActivity,
				BNDemoGuideActivity.class);
		Bundle bundle = new Bundle();
		// The node goes in as a Serializable under "routePlanNode", so the guide activity must
		// read that exact key.
		bundle.putSerializable(
				"routePlanNode", routePlanNode);
		intent.putExtras(bundle);
		mapActivity.startActivity(intent);
	}

	@Override
	public void onRoutePlanFailed() {
	}

}
