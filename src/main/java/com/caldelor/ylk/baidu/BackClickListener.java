/*
 * Closes the map activity by finishing it when its toolbar navigation icon is tapped.
 */
package com.caldelor.ylk.baidu;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaiduMapActivity activity;

    BackClickListener(BaiduMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
