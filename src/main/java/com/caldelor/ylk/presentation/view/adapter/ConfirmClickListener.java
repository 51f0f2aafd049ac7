/*
 * Positive-button handler for the confirm dialog built by HistoryAdapter; a click hands the
 * adapter's context to HistoryCleaner, which does the clearing.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.DialogInterface;

import com.caldelor.ylk.module.provider.HistoryCleaner;

/**
 * Clears all saved search history using its adapter's context.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener{

    final HistoryAdapter adapter;
    ConfirmClickListener(HistoryAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HistoryCleaner.clearAll(adapter.context);
    }
}
