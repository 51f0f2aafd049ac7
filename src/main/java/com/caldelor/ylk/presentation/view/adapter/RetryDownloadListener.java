/*
 * Dialog button callback that passes the captured download id and deleteFile choice to
 * DownloadAdapter.deleteDownload, which decides whether the file is removed along with the entry.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.DialogInterface;

class RetryDownloadListener implements DialogInterface.OnClickListener {

    final DownloadAdapter adapter;
    final long id;
    final boolean deleteFile;

    RetryDownloadListener(DownloadAdapter adapter, long id, boolean deleteFile) {
        this.adapter = adapter;
        this.id = id;
        this.deleteFile = deleteFile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.deleteDownload(id, deleteFile);
    }
}
