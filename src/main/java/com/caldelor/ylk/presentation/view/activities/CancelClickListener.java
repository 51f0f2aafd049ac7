/*
 * Dialog button listener that does nothing, so the button only closes the dialog, which
 * AlertDialog does by itself.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
