package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

/**
 * Forwards clicks to onAttentionClick on the shop detail activity.
 */
class ShopAttentionClickListener implements View.OnClickListener {
    final ShopDetailActivity_ activity;

    ShopAttentionClickListener(ShopDetailActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onAttentionClick();
    }
}
