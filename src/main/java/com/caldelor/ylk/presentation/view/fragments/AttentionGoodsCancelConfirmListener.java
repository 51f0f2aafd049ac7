/*
 * Positive-button handler of the unfollow-goods dialog; it asks the fragment's presenter to cancel
 * the follow for the long-pressed goods row.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

class AttentionGoodsCancelConfirmListener implements DialogInterface.OnClickListener {
    final AttentionGoodsLongClickListener parentListener;
    final int position;

    AttentionGoodsCancelConfirmListener(AttentionGoodsLongClickListener parentListener, int position) {
        this.parentListener=parentListener;
        this.position=position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // List positions run one ahead of the goods list, so position 1 maps to goods.get(0); the
        // shifted index is also passed as the last argument, after the fixed type string "2".
        parentListener.fragment.presenter.cancelGoodsAttention("2", parentListener.fragment.goods.get(position - 1).getFashionId(), position - 1);
    }
}
