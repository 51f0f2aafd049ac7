/*
 * Keeps the UserFragment_ passed in; clicks from any view it is attached to lead to the same
 * refreshUserData call.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.refreshUserData (logout).
 */
class UserFragmentRefreshClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserFragmentRefreshClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.refreshUserData();
    }
}
