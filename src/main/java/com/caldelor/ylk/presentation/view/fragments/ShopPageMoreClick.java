/*
 * Click listener keeping a ShopPageFragment_ reference; it ignores which view was tapped, so all
 * views it is set on act alike.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to ShopPageFragment_.openSecondRecommendFromBanner.
 */
class ShopPageMoreClick implements View.OnClickListener {
    final ShopPageFragment_ fragment;

    ShopPageMoreClick(ShopPageFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openSecondRecommendFromBanner();
    }
}
