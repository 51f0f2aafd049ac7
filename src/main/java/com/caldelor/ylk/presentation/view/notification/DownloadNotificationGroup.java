/*
 * Sums the byte counts of the downloads that share one notification. It keeps the first two titles
 * for display and a count of all members, and a totalBytes of -1 marks an unknown size.
 */
package com.caldelor.ylk.presentation.view.notification;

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

    void accumulate(String title, long downloaded, long total)
    {
        downloadedBytes = downloaded + downloadedBytes;
        // an unknown size in any member makes the whole group's size unknown
        if(total <= 0L || totalBytes == -1L)
            totalBytes = -1L;
        else
            totalBytes = totalBytes + total;
        // Example: a third call stores no title but raises count to 3.
        if(count < 2)
            titles[count] = title;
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
