/*
 * Dialog button listener whose click does nothing, so the button just closes the dialog through
 * the dialog's default behaviour.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    NoOpDialogListener(MainActivityBase activity) {this.activity = activity;}

    final MainActivityBase activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
