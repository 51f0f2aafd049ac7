package com.caldelor.ylk.presentation.view.notification;

/**
 * Sums bytes over downloads sharing a key; titles keeps only the first two names while count
 * counts all.
 */
class DownloadNotificationGroup
{

    String errorMessage;
    String fileName;
    long downloadedBytes;
    String key;
    long totalBytes;

    int downloadId;
    int count;
    String titles[];

    void accumulate(String s, long l, long l1)
    {
        downloadedBytes = l + downloadedBytes;
        // an unknown size in any member makes the whole group's size unknown
        if(l1 <= 0L || totalBytes == -1L)
            totalBytes = -1L;
        else
            totalBytes = totalBytes + l1;
        if(count < 2)
            titles[count] = s;
        count = 1 + count;
    }

    DownloadNotificationGroup()
    {
        downloadedBytes = 0L;
        totalBytes = 0L;
        count = 0;
        titles = new String[2];
        errorMessage = null;
    }
}
