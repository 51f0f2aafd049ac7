package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;

/**
 * Opens the login screen for the host activity, under the same request code as the 我的 tab's
 * login gate (105). The tab's layout has no view bound to it.
 */
class UserLoginClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserLoginClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        LoginActivity_.newIntentBuilder(this.fragment.getActivity()).startForResult(105);
    }
}
