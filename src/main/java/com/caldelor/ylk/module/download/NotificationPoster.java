package com.caldelor.ylk.module.download;

import android.app.Notification;

/**
 * Where DownloadNotifier sends the notifications it builds, keyed by download id.
 */
public interface NotificationPoster {

    void postNotification(long id, Notification notification);
}
