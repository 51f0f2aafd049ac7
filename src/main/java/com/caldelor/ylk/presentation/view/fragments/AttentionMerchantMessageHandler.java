/*
 * Maps message codes to views on the followed-shops screen: 1 shows the list and refreshes the
 * adapter, 2 shows the error view, and 3 shows the empty view.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Handler;
import android.os.Message;

class AttentionMerchantMessageHandler implements Handler.Callback {
    final AttentionMerchantFragment fragment;

    AttentionMerchantMessageHandler(AttentionMerchantFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Each handled code first dismisses the loading dialog and stops the pull-to-refresh
        // indicator, then swaps the visible view; any other code changes nothing.
        switch (message.what){
            case 1: // merchants loaded
                fragment.dismissLoading();
                fragment.stopRefresh();
                fragment.showListView();
                fragment.adapter.notifyDataSetChanged();
                break;
            case 2: // load failed
                fragment.dismissLoading();
                fragment.stopRefresh();
                fragment.showErrorView();
                break;
            case 3: // nothing to show
                fragment.dismissLoading();
                fragment.stopRefresh();
                fragment.showEmptyView();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
