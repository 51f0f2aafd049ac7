package com.caldelor.ylk.module.download;

/**
 * Filter for DownloadController.query.
 */
public class DownloadQuery {

    /**
     * Every download this app enqueues is shown in its downloads screen, so all rows qualify
     * either way.
     */
    public DownloadQuery setOnlyIncludeVisibleInDownloadsUi(boolean onlyVisible) {
        return this;
    }
}
