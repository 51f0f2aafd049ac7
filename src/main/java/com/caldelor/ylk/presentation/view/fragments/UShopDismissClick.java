/*
 * Dialog button handler that dismisses the dialog it is called for, whichever button was pressed,
 * and changes nothing else.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

class UShopDismissClick implements DialogInterface.OnClickListener {
    final UShopFragment fragment;

    UShopDismissClick(UShopFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
