/*
 * On a long press of a followed-goods row, shows a confirmation dialog whose positive button
 * unfollows that row and whose negative button does nothing.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class AttentionGoodsLongClickListener implements AdapterView.OnItemLongClickListener {
    final AttentionGoodsFragment fragment;

    AttentionGoodsLongClickListener(AttentionGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否取消关注？");
        // The raw position is handed on, and the confirm listener applies the one-row shift.
        builder.setPositiveButton("确定", new AttentionGoodsCancelConfirmListener(this,position));
        builder.setNegativeButton("取消", new AttentionGoodsCancelDismissListener(this));
        builder.create().show();
        // Returning true consumes the long press, so the ListView does not also fire an item
        // click.
        return true;
    }
}
