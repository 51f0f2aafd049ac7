package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.onLoginClick.
 */
class UserLoginClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserLoginClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.onLoginClick();
    }
}
