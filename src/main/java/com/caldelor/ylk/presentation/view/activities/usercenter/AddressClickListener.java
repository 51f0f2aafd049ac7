/*
 * Click handler that forwards every tap to openAddress on the activity, whatever view was tapped.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    AddressClickListener(PersonalDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddress();
    }
}
