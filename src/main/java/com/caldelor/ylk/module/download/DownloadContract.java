package com.caldelor.ylk.module.download;

import android.net.Uri;

/**
 * The download table behind DownloadProvider. Its status and reason columns hold the codes of
 * android.app.DownloadManager (status 1 pending, 2 running, 4 paused, 8 downloaded, 16 failed).
 */
public final class DownloadContract {

    public static final String AUTHORITY = "com.caldelor.ylk.downloads";

    /** All downloads; observers register on it with descendants. */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");

    /** A single download is BASE_URI/_id. */
    public static final Uri BASE_URI = CONTENT_URI;

    static final String TABLE = "downloads";

    /** Columns beside DownloadManager's names. The app reads the resource id as "resouce_id". */
    static final String COLUMN_RESOURCE_ID = "resouce_id";
    static final String COLUMN_PACKAGE = "package";
    static final String COLUMN_URI2 = "uri2";
    static final String COLUMN_OWNER = "notificationpackage";
    static final String COLUMN_DATA = "_data";
    static final String COLUMN_VISIBILITY = "visibility";

    private DownloadContract() {
    }

    /** True for the error codes (400-599) of DownloadInfo.status. */
    public static boolean isStatusError(int status) {
        return status >= 400 && status < 600;
    }
}
