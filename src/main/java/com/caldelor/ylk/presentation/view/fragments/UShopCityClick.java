/*
 * Keeps the UShopFragment_ passed in and makes the same call on every click, without reading the
 * clicked view.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UShopFragment_.openCitySelect.
 */
class UShopCityClick implements View.OnClickListener {
    final UShopFragment_ fragment;

    UShopCityClick(UShopFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openCitySelect();
    }
}
