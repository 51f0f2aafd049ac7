/*
 * Click handler that forwards every tap to openSignature on the activity, ignoring the tapped
 * view.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class SignatureClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    SignatureClickListener(PersonalDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSignature();
    }
}
