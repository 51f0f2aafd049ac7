/*
 * Dialog button handler that switches to the city captured at construction: it saves the city
 * under "choose_city", passes it to the fragment's put with true, stores null under "CITY_CODE",
 * sets it as currentCity, reloads the web view and hands it to the presenter.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

import com.caldelor.ylk.util.PreferenceUtil;

class UShopCitySelectClick implements DialogInterface.OnClickListener {
    final UShopFragment fragment;
    final String city;

    UShopCitySelectClick(UShopFragment fragment, String city) {
        this.fragment = fragment;
        this.city = city;
    }

    @Override
    public void onClick( DialogInterface dialog,int which) {
        PreferenceUtil.put(this.fragment.hostActivity, "choose_city", this.city);
        this.fragment.put(this.city, true);
        PreferenceUtil.put(this.fragment.hostActivity, "CITY_CODE", (String)null);
        ((UShopFragment)this.fragment).currentCity = this.city;
        this.fragment.reloadWebView();
        this.fragment.presenter.updateCity(((UShopFragment)this.fragment).currentCity);
    }
}
