/*
 * Holds a UShopFragment_; the tapped view is not read, so all views sharing this listener act the
 * same.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to UShopFragment_.openSearch.
 */
class UShopSearchClick implements View.OnClickListener {
    final UShopFragment_ fragment;

    UShopSearchClick(UShopFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openSearch();
    }
}
