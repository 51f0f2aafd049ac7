/*
 * Click listener for the retry button: each click calls retry, which reloads goods according to
 * the current loadMode.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    RetryClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.retry();
    }
}
