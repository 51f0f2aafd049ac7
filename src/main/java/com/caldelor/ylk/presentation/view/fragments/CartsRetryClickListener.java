/*
 * Retry button handler for the cart page; it calls reloadPage on the CartsFragment_ instance.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

class CartsRetryClickListener implements View.OnClickListener {
    final CartsFragment_ fragment;

    CartsRetryClickListener(CartsFragment_ fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reloadPage();
    }
}
