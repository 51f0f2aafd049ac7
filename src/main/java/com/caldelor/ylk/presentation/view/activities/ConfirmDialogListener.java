package com.caldelor.ylk.presentation.view.activities;

import android.content.DialogInterface;

import com.umeng.a.b_2;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    ConfirmDialogListener(MainActivityBase activity) {this.activity = activity;}

    final MainActivityBase activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // b_2.d runs first, while the activity still exists, and exitApp runs after it.
        b_2.d(activity);
        activity.exitApp();
    }
}
