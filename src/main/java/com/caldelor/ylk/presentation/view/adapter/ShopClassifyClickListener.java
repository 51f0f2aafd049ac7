package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface ShopClassifyClickListener {
    /**
     * Callback that ShopClassifyViewHolder calls with the clicked row view and its adapter
     * position.
     */
    public void onItemClick(View view, int position);
}
