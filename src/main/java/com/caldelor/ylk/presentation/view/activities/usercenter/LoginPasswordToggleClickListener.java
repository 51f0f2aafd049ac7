/*
 * Click handler that calls togglePasswordVisibility on the LoginActivity_ instance given to its
 * constructor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class LoginPasswordToggleClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginPasswordToggleClickListener(LoginActivity_ loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePasswordVisibility();
    }
}
