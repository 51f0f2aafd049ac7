/*
 * Keeps the ShopPageFragment_ passed in at construction and makes the same call for every click,
 * whatever view raised it.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to ShopPageFragment_.openFirstRecommend.
 */
class ShopPageRefreshClick implements View.OnClickListener {
    final ShopPageFragment_ fragment;

    ShopPageRefreshClick(ShopPageFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openFirstRecommend();
    }
}
