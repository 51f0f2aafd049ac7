/*
 * Handler callback for AppDetailActivity that dispatches on message.what. Code 100 passes the
 * "downloadId" long from the message data to the download controller. Codes 101 and 102 show
 * toasts, and other codes are ignored.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.caldelor.ylk.R;

class DownloadMessageHandler implements Handler.Callback {

    final AppDetailActivity activity;

    DownloadMessageHandler(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 100:
                Bundle bundle = message.getData();
                // If the bundle has no "downloadId" entry, getLong yields 0.
                activity.downloadController.onDownloadComplete(bundle.getLong("downloadId"));
                break;
            case 101:
                Toast.makeText(activity, R.string.removal_must_install, Toast.LENGTH_LONG).show();
                break;
            case 102:
                Toast.makeText(activity, R.string.no_update_apk, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }


}
