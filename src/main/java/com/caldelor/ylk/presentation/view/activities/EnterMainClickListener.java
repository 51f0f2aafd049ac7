/*
 * Click listener that keeps its GuidePagerActivity and forwards each click to enterMain, which
 * opens the main screen and finishes the guide.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.view.View;

class EnterMainClickListener implements View.OnClickListener {

    final GuidePagerActivity activity;

    EnterMainClickListener(GuidePagerActivity ctx){
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.enterMain();
    }
}
