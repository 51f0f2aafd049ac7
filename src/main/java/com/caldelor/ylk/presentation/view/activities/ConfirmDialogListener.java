package com.caldelor.ylk.presentation.view.activities;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    ConfirmDialogListener(MainActivityBase activity) {this.activity = activity;}

    final MainActivityBase activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // onKillProcess runs first, while the activity still exists, and exitApp runs after it.
        MobclickAgent.onKillProcess(activity);
        activity.exitApp();
    }
}
