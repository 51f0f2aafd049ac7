/*
 * Activity result callback for the city picker: on an OK result with data for request 102, it
 * stores the chosen city, saves it under "choose_city", reloads the web view and updates the city
 * label.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;

import com.caldelor.ylk.presentation.activityresult.ActivityResultCallback;
import com.caldelor.ylk.util.PreferenceUtil;

class UShopCityResultListener implements ActivityResultCallback {
    final UShopFragment fragment;

    UShopCityResultListener(UShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a cancel or missing data leaves the current city untouched.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 102) {
            ((UShopFragment)this.fragment).currentCity = data.getStringExtra("city");
            PreferenceUtil.put(this.fragment.getActivity(), "choose_city", ((UShopFragment)this.fragment).currentCity);
            this.fragment.reloadWebView();
            // Names longer than three characters are cut to two characters plus "...", so a
            // five-character name shows its first two characters then "..."; a three-character
            // name appears whole.
            if (((UShopFragment)this.fragment).currentCity.length() > 3) {
                this.fragment.cityTextView.setText(((UShopFragment)this.fragment).currentCity.substring(0, 2) + "...");
            } else {
                this.fragment.cityTextView.setText(((UShopFragment)this.fragment).currentCity);
            }
        }

    }
}
