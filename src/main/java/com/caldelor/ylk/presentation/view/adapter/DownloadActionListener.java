/*
 * Handles a tap on a download row's action button by choosing an action from the status captured
 * when the row was bound. Pending or running downloads are paused, paused ones are resumed, failed
 * ones are cancelled, and successful ones go to the adapter's openOrInstall. Every value is a
 * snapshot taken at bind time, so a click acts on the state the row last showed rather than on a
 * fresh cursor read.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.app.DownloadManager;
import android.view.View;
import android.widget.Toast;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;

class DownloadActionListener implements View.OnClickListener {

    final DownloadAdapter adapter;
    final int status;
    final long id;
    final String localUri;
    final String packageName;
    final String resourceId;
    final int reason;

    DownloadActionListener(DownloadAdapter adapter, int status, int reason, long id, String localUri, String packageName, String resourceId) {
        this.adapter = adapter;
        this.status = status;
        this.reason = reason;
        this.id = id;
        this.localUri = localUri;
        this.packageName = packageName;
        this.resourceId = resourceId;
    }

    @Override
    public void onClick(View v) {
        switch (status) {
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                adapter.downloadController.pauseDownload(id);
                break;

            case DownloadManager.STATUS_PAUSED:
                // The toast shows only for the waiting-for-network reason, but the resume call
                // below runs for every paused reason.
                if (reason == DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                    Toast.makeText(ZnkeApplication.getInstance(), R.string.connectwifi, Toast.LENGTH_SHORT).show();
                }
                adapter.downloadController.resumeDownload(id);
                break;

            case DownloadManager.STATUS_FAILED:
                adapter.downloadController.cancelDownload(id);
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                adapter.openOrInstall(localUri, id, packageName, resourceId);
                break;
        }
    }
}
