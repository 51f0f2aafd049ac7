/*
 * Click handler that forwards any click on its view to the order activity's retry method.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class AllOrderClickListener implements View.OnClickListener {

    final AllOrderActivity_ activity;

    AllOrderClickListener(AllOrderActivity_ allOrderActivity_) {
        this.activity = allOrderActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.retry();
    }
}
