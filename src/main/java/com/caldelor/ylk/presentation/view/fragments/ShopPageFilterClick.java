/*
 * Holds the ShopPageFragment_ given at construction; the View argument is never examined, so every
 * view sharing this listener triggers the same call.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to ShopPageFragment_.openFirstRecommendFromBanner.
 */
class ShopPageFilterClick implements View.OnClickListener {
    final ShopPageFragment_ fragment;

    ShopPageFilterClick(ShopPageFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openFirstRecommendFromBanner();
    }
}
