/*
 * Long-press handler for followed-shop rows: it passes the raw position to the fragment's
 * showCancelDialog and returns true, so no item click follows the long press.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

class AttentionMerchantLongClickListener implements AdapterView.OnItemLongClickListener {
    final AttentionMerchantFragment fragment;

    AttentionMerchantLongClickListener(AttentionMerchantFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.showCancelDialog(position);
        return true;
    }
}
