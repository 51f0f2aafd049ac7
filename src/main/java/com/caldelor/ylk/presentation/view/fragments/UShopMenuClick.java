/*
 * Holds the UShopFragment_ it was built with; the clicked view is ignored, so each view using it
 * makes the same call.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UShopFragment_.openMessageCenter.
 */
class UShopMenuClick implements View.OnClickListener {
    final UShopFragment_ fragment;

    UShopMenuClick(UShopFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openMessageCenter();
    }
}
