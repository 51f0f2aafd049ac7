/*
 * Click handler that forwards every tap to openCityFilter on the activity, ignoring which view was
 * tapped.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyAddressDeleteListener implements View.OnClickListener {
    final MyModifyAddressActivity_ activity;

    ModifyAddressDeleteListener(MyModifyAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCityFilter();
    }
}
