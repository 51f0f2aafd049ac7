// Stand-in for the Umeng push SDK (not served): handler of a tap on a push notification, chosen by
// the message's after_open ("go_custom" or "go_activity"); other actions do nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

public class UmengNotificationClickHandler {

    /** Called by PushAgent for each notification tap it delivers. */
    public void handleMessage(Context context, a_2 msg) {
        if ("go_custom".equals(msg.c)) {
            dealWithCustomAction(context, msg);
        } else if ("go_activity".equals(msg.c)) {
            openActivity(context, msg);
        }
    }

    public void dealWithCustomAction(Context context, a_2 msg) { }

    public void openActivity(Context context, a_2 msg) { }
}
