/*
 * Handles taps on push notifications. A custom action shows the message's custom text as a long
 * toast. openActivity is overridden with an empty body, so a tap never opens an activity.
 */
package com.caldelor.ylk.presentation.view;

import android.content.Context;
import android.widget.Toast;

import com.caldelor.ylk.util.ToastUtil;
import com.umeng.message.UmengNotificationClickHandler;

class PushNotificationClickHandler extends UmengNotificationClickHandler {
    final ZnkeApplication application;

    PushNotificationClickHandler(ZnkeApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, com.umeng.message.entity.UMessage msg) {
        ToastUtil.showToast(context, msg.custom, Toast.LENGTH_LONG);
    }

    @Override
    public void openActivity(Context context, com.umeng.message.entity.UMessage msg) {
        // 不执行默认的打开Activity操作
    }

}
