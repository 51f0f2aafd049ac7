/*
 * Toolbar navigation handler for the order screen. It steps back in the web history when possible
 * and closes the screen only when none is left, the same rule as onBackPressed.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * 订单界面标题栏返回键的点击事件
 *
 */
class OrderWebBackListener implements View.OnClickListener {

    final OrderWebActivity activity;

    OrderWebBackListener(OrderWebActivity orderWebActivity) {
        this.activity = orderWebActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
