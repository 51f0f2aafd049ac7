/*
 * Keeps the UserFragment_ it was given and makes the same call on every click, whatever view is
 * tapped.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.openAbout.
 */
class UserSettingsClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserSettingsClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openAbout();
    }
}
