/*
 * Toolbar navigation handler that closes PersonalDataActivity.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class PersonalDataBackListener implements View.OnClickListener {
    final PersonalDataActivity activity;

    PersonalDataBackListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
