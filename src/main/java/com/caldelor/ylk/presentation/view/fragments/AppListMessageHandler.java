/*
 * Handler callback that routes message codes from loading and download work into fragment updates:
 * data loaded, load error, adapter refresh, download tracking and two toasts. A code outside the
 * listed cases does nothing.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;

class AppListMessageHandler implements Handler.Callback {
    final AppListFragment fragment;

    AppListMessageHandler(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean handleMessage(Message message) {
        switch(message.what) {
            case 1:
                this.fragment.onDataLoaded();
                break;
            case 2:
                // Both branches forward the error; a message with no obj reports a null error to
                // onLoadError.
                if(message.obj != null) {
                    this.fragment.onLoadError((VolleyError)message.obj);
                } else {
                    this.fragment.onLoadError((VolleyError)null);
                }
                break;
            case 3:
                this.fragment.adapter.notifyDataSetChanged();
                break;
            case 100:
                Bundle data;
                // getLong yields 0 when the bundle has no "downloadId" entry, so 0 is the id
                // tracked in that case.
                long downloadId = (data = message.getData()).getLong("downloadId");
                this.fragment.helper.trackDownload(downloadId);
                break;
            case 101:
                Toast.makeText(ZnkeApplication.getInstance(), R.string.removal_must_install, Toast.LENGTH_LONG).show();
                break;
            case 102:
                Toast.makeText(ZnkeApplication.getInstance(), R.string.no_update_apk, Toast.LENGTH_SHORT).show();
        }

        // Returning false tells Handler the message was not consumed, so the Handler's own
        // handleMessage also runs.
        return false;
    }
}
