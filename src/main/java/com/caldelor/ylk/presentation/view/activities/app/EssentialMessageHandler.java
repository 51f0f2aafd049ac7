/*
 * Handler callback for EssentialSoftActivity. Message 1, which reloadSoftList sends, redraws the
 * list adapter once it exists. Other codes are ignored, and returning false lets the Handler
 * continue.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.os.Handler;
import android.os.Message;

class EssentialMessageHandler implements Handler.Callback {

    final EssentialSoftActivity activity;

    EssentialMessageHandler(EssentialSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (activity.listAdapter != null) {
                    activity.listAdapter.notifyDataSetChanged();
                }
                break;
        }
        return false;
    }


}
