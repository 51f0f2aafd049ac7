/*
 * Holds a UserFragment_; the clicked view is not examined, so each view using this listener makes
 * the same call.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UserFragment_.openAllOrders.
 */
class UserOrderClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserOrderClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openAllOrders();
    }
}
