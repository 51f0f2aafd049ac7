/*
 * Click handler for the footer's clear button; it asks the footer holder's HistoryAdapter to show
 * the confirm dialog, so nothing is cleared before confirmation.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

class FooterClickListener implements View.OnClickListener {


    final FooterViewHolder holder;
    final HistoryAdapter adapter;

    FooterClickListener(FooterViewHolder holder, HistoryAdapter adapter){
        this.holder=holder;
        this.adapter=adapter;

    }

    @Override
    public void onClick(View v) {
        holder.adapter.showClearDialog();
    }
}
