/*
 * Runs on the main thread after PushMessageHandler posts it for a custom message. It reports the
 * message click to the push library using the application context, then shows the message's custom
 * text as a long toast.
 */
package com.caldelor.ylk.presentation.view;

import android.content.Context;
import android.widget.Toast;

import com.caldelor.ylk.util.ToastUtil;
import com.umeng.message.UTrack;

class PushClickRunnable implements Runnable {
    final PushMessageHandler pushHandler;
    final com.umeng.message.entity.UMessage message;
    final Context context;

    PushClickRunnable(PushMessageHandler pushMessageHandler, com.umeng.message.entity.UMessage msg, Context context) {
        this.pushHandler = pushMessageHandler;
        this.message = msg;
        this.context = context;
    }

    @Override
    public void run() {
        // 响应自定义（只有消息文本信息而已）消息的点击事件,计数统计
        UTrack.getInstance(pushHandler.application.getApplicationContext()).trackMsgClick(
                message);
        // A toast needs a thread with a looper. The main-looper post in PushMessageHandler is what
        // supplies one.
        ToastUtil.showToast(context, message.custom, Toast.LENGTH_LONG);
    }
}
