// Stand-in for the Umeng push SDK (not served): handler of a tap on a push notification, chosen by
// the message's after_open ("go_custom" or "go_activity"); other actions do nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Called by PushAgent for each notification tap it delivers. */
    public void handleMessage(Context context, UMessage msg) {
        if ("go_custom".equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else if ("go_activity".equals(msg.after_open)) {
            openActivity(context, msg);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) { }

    public void openActivity(Context context, UMessage msg) { }
}
