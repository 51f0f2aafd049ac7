/*
 * Toolbar back handler for LoginActivity. It finishes with RESULT_CANCELED and an empty intent, so
 * a caller waiting for a result sees a cancel.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        Intent returnItent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, returnItent);
        activity.finish();
    }
}
