/*
 * Negative-button handler for the clear-history dialog; its click does nothing, so choosing it
 * leaves stored history untouched.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{

    final HistoryAdapter adapter;

    CancelClickListener(HistoryAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
