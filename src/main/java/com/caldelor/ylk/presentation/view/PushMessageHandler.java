/*
 * Customizes how incoming push messages are handled. A custom text-only message is handed to a
 * PushClickRunnable posted on the main looper. A notification with builder_id 1 is built from the
 * custom_push_notification layout, filled with the title, the text and both icons. Any other
 * builder_id falls back to the library's default notification.
 */
package com.caldelor.ylk.presentation.view;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.caldelor.ylk.R;
import com.umeng.message.UmengMessageHandler;

class PushMessageHandler extends UmengMessageHandler {
    final ZnkeApplication application;

    PushMessageHandler(ZnkeApplication application) {
        this.application = application;

    }

    @Override
    public void dealWithCustomMessage(Context context, com.umeng.message.entity.UMessage msg) {
        // Creates a Handler on the application's main looper, so the toast and click tracking run
        // on the UI thread rather than on the callback's thread.
        new Handler(application.getMainLooper()).post(new PushClickRunnable(this, msg, context));
    }

    @Override
    public Notification getNotification(Context context,
                                        com.umeng.message.entity.UMessage msg) {
        // builder_id picks the look. For example, builder_id 1 gets the custom layout, while 0 or
        // 2 goes to the default branch.
        switch (msg.builder_id) {
            case 1://自定义样式
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                        R.layout.custom_push_notification);
                myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                        getLargeIcon(context, msg));
                myNotificationView.setImageViewResource(R.id.notification_small_icon,
                        getSmallIconId(context, msg));
                builder.setContent(myNotificationView);
                // Auto-cancel removes the notification from the tray once it is tapped.
                builder.setAutoCancel(true);
                Notification mNotification = builder.build();
                // Assigns the same RemoteViews straight to contentView after build(), so the built
                // notification carries the custom layout whatever the builder set.
                mNotification.contentView = myNotificationView;
                return mNotification;
            default:
                return super.getNotification(context, msg);
        }
    }
}
