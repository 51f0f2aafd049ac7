/*
 * Handler that DownloadAdapter passes to each InstallTask. Any message it receives shows the same
 * long toast through the application instance, and the message's content is never read.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;

import java.lang.ref.WeakReference;

class ToastHandler extends Handler {
    private WeakReference<Context> contextRef;

    ToastHandler(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Toast.makeText(ZnkeApplication.getInstance(), R.string.removal_must_install,
                Toast.LENGTH_LONG).show();
    }
}
