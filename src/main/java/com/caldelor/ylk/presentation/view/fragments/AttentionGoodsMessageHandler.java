/*
 * Updates the followed-goods screen from message codes: 1 shows the list and refreshes the
 * adapter, 2 shows the error view, and 3 shows the empty view, and each code also stops
 * pull-to-refresh and dismisses the loading dialog.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Handler;
import android.os.Message;

class AttentionGoodsMessageHandler implements Handler.Callback {
    final AttentionGoodsFragment fragment;

    AttentionGoodsMessageHandler(AttentionGoodsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes other than 1, 2 and 3 leave the screen unchanged.
        switch (message.what){
            case 1: // goods loaded
                fragment.stopRefresh();
                fragment.showListView();
                fragment.adapter.notifyDataSetChanged();
                fragment.dismissLoading();
                break;
            case 2: // load failed
                fragment.stopRefresh();
                fragment.dismissLoading();
                fragment.showErrorView();
                break;
            case 3: // nothing to show
                fragment.stopRefresh();
                fragment.dismissLoading();
                fragment.showEmptyView();
                break;
        }
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }
}
