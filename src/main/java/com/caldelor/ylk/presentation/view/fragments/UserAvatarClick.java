/*
 * Keeps the UserFragment_ given at construction; the View argument is ignored, so every attached
 * view makes the same call.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.openPersonalData.
 */
class UserAvatarClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserAvatarClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openPersonalData();
    }
}
