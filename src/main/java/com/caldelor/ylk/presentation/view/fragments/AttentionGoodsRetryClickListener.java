/*
 * Retry button handler for followed goods: it hides the error layout, starts a new load through
 * the presenter and shows the loading dialog, which the message handler dismisses on each of its
 * three outcomes.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

class AttentionGoodsRetryClickListener implements View.OnClickListener {
    final AttentionGoodsFragment fragment;

    AttentionGoodsRetryClickListener(AttentionGoodsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.errorLayout.setVisibility(View.GONE);
        fragment.presenter.loadGoodsAttention();
        fragment.loadingDialog.show();
    }
}
