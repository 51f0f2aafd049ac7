/*
 * Click listener for the detail screen's toolbar navigation icon; it finishes the
 * MerchantDetailActivity it was built with, returning to the previous screen.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class MerchantDetailBackListener implements View.OnClickListener {
    final MerchantDetailActivity activity;

    MerchantDetailBackListener(MerchantDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
