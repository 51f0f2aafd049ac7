package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.openHelp.
 */
class UserFragmentClickF implements View.OnClickListener {
    final UserFragment_ fragment;

    UserFragmentClickF(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openHelp();
    }
}
