/*
 * Keeps a UShopFragment_ reference and makes the same call on every click, regardless of the
 * source view.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UShopFragment_.retryLoad.
 */
class UShopRefreshClick implements View.OnClickListener {
    final UShopFragment_ fragment;

    UShopRefreshClick(UShopFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.retryLoad();
    }
}
