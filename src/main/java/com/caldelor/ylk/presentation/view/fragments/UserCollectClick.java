/*
 * Holds a UserFragment_ reference and makes the same call for any click, without looking at which
 * view raised it.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.openMyAttention.
 */
class UserCollectClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserCollectClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openMyAttention();
    }
}
