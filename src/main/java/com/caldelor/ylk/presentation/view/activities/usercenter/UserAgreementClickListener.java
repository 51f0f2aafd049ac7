/*
 * Click handler that forwards any click on its view to the user-agreement activity's retry method.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class UserAgreementClickListener implements View.OnClickListener {

    final UserAgreementActivity_ activity;

    UserAgreementClickListener(UserAgreementActivity_ userAgreementActivity_) {
        this.activity = userAgreementActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.retry();
    }
}
