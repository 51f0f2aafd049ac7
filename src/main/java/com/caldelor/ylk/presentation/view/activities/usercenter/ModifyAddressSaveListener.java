/*
 * Click handler that forwards every tap to saveAsDefault on the activity, ignoring which view was
 * tapped.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyAddressSaveListener implements View.OnClickListener {
    final MyModifyAddressActivity_ activity;

    ModifyAddressSaveListener(MyModifyAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveAsDefault();
    }
}
