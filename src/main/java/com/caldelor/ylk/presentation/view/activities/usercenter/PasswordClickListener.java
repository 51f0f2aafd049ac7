package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * Forwards a click to openPassword on the generated activity.
 */
class PasswordClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PasswordClickListener(PersonalDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPassword();
    }
}
