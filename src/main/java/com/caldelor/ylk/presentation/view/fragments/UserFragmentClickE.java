package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.openFeedback.
 */
class UserFragmentClickE implements View.OnClickListener {
    final UserFragment_ fragment;

    UserFragmentClickE(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openFeedback();
    }
}
