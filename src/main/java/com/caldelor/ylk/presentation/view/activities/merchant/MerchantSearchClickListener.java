/*
 * Click listener that forwards any click to cancelSearch of the MerchantSearchActivity_ instance
 * it holds, ignoring which view was clicked.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class MerchantSearchClickListener implements View.OnClickListener {
    final MerchantSearchActivity_ activity;

    MerchantSearchClickListener(MerchantSearchActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.cancelSearch();
    }
}
