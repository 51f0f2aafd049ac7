/*
 * Click handler for the error layout's retry button that calls reloadPage on the activity, which
 * checks the network before reloading.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class AddressReloadClickListener implements View.OnClickListener {
    final AddressHtmlActivity_ activity;

    AddressReloadClickListener(AddressHtmlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View varArg) {
        activity.reloadPage();
    }

}
