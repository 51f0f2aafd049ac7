/*
 * Toolbar back handler for CityListActivity; it finishes the activity without setting a result for
 * the caller.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class CityListBackClickListener implements View.OnClickListener {
    final CityListActivity activity;

    CityListBackClickListener(CityListActivity cityListActivity) {
        activity = cityListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
