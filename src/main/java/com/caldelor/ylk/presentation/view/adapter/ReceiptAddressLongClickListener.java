package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

public interface ReceiptAddressLongClickListener
{
    /**
     * Callback that ReceiptAddressViewHolder calls when an address row is long-pressed, with the
     * row view and its position.
     */
    public void onItemLongClick(View v, int position);
}
