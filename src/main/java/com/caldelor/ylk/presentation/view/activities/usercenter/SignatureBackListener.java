/*
 * Toolbar navigation handler that finishes SignatureEditActivity without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class SignatureBackListener implements View.OnClickListener {
    final SignatureEditActivity activity;

    SignatureBackListener(SignatureEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
