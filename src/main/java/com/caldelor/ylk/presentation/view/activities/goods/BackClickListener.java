/*
 * Click listener that keeps a reference to its activity and calls goBack on every click of the
 * view it is attached to.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    BackClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
