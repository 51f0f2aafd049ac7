/*
 * Click handler that opens the system accessibility settings screen and then closes the fragment's
 * popup window.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.Intent;
import android.view.View;

class AppListAccessibilityClick implements View.OnClickListener {
    final AppListFragment fragment;

    AppListAccessibilityClick(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // If no activity handles this action, startActivity throws and the popup dismiss below is
        // never reached.
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        this.fragment.startActivity(intent);
        this.fragment.popupWindow.dismiss();
    }
}
