package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.onMessageClick.
 */
class UserMessageClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserMessageClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.onMessageClick();
    }
}
