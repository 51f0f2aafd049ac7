/*
 * Dialog button callback that cancels one download through the adapter's DownloadController, using
 * the id captured at creation and ignoring which button was pressed.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.DialogInterface;

class RemoveDownloadListener implements DialogInterface.OnClickListener {

    final DownloadAdapter adapter;
    final long id;

    RemoveDownloadListener(DownloadAdapter adapter, long id) {
        this.adapter = adapter;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.downloadController.cancelDownload(id);
    }
}
