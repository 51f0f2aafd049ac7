/*
 * Holds a ShopPageFragment_; the tapped view is not looked at, so each view using this listener
 * behaves the same.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to ShopPageFragment_.openSecondRecommend.
 */
class ShopPageSearchClick implements View.OnClickListener {
    final ShopPageFragment_ fragment;

    ShopPageSearchClick(ShopPageFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openSecondRecommend();
    }
}
