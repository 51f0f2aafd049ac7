/*
 * Receives push messages through the push library's base intent service. Each JSON body becomes a
 * MessageBox record, which is stored through BadgeProvider, reported to UTrack and then shown as a
 * system notification. onMessage does the parsing and saving, then calls showNotification, which
 * reads the saved record's ID. Any failure along the way is only logged.
 */
package com.caldelor.ylk.module.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.caldelor.ylk.R;
import com.caldelor.ylk.daogenerator.MessageBox;
import com.caldelor.ylk.module.badge.BadgeProvider;
import com.caldelor.ylk.presentation.view.activities.usercenter.PushMessageDetailActivity_;
import com.caldelor.ylk.util.DateTimeUtil;
import com.caldelor.ylk.util.LogUtil;
import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * 继承UmengBaseIntentService接受Push消息
 * @see UmengBaseIntentService
 */
public class MyPushIntentService extends UmengBaseIntentService {
    private static final String TAG = LogUtil.getTag(MyPushIntentService.class, true);
    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context,intent);
        try {
            String message =  intent.getStringExtra("body");
            // A missing body or malformed JSON throws here and lands in the catch below, so
            // nothing is saved or shown.
            JSONObject messageObject = new JSONObject(message);
            UMessage umengMessage = new UMessage(messageObject);
            MessageBox msg = new MessageBox();
            msg.setMessageId(umengMessage.msg_id);
            msg.setDesc(umengMessage.ticker);
            msg.setTitle(umengMessage.title);
            msg.setContent(umengMessage.text);
            msg.setUrl(umengMessage.url);
            // Each extra value in turn overwrites the token, so only the value visited last
            // remains. With no "extra" key, the token is an empty string.
            if(umengMessage.getRaw().has("extra")){
                for (Map.Entry<String, String> entry : umengMessage.extra.entrySet()) {
                    msg.setToken(entry.getValue());
                }
            }else {
                msg.setToken("");
            }
            msg.setMsgStatus(0);
            msg.setPushTime(DateTimeUtil.formatDateTime(System.currentTimeMillis()));
            msg.setOptTime(new Date(System.currentTimeMillis()));
            // Saving runs before showNotification, which puts msg.getId() into the detail intent.
            BadgeProvider.saveMessage(context,msg);
            UTrack.getInstance(context).trackMsgClick(umengMessage);
            showNotification(msg);
            LogUtil.log(TAG, "message="+message);
            LogUtil.log(TAG, "message="+msg.getId());
        } catch (Exception e) {
            // Every exception is caught, so a bad message is dropped and only its message text is
            // logged.
            LogUtil.log(TAG,e.getMessage());
        }
    }

    /**
     * Builds an auto-cancelling notification. Tapping it opens PushMessageDetailActivity_ with the
     * message URL, or a fixed page when the URL is empty, plus the record ID.
     */
    private void showNotification(MessageBox msg) {
        Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.nav_icon)
                .setLargeIcon(largeBitmap)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent());
        Intent resultIntent = new Intent(this, PushMessageDetailActivity_.class);
        if (TextUtils.isEmpty(msg.getUrl())) {
            resultIntent.putExtra("url", "http://www.vendor.example/software_download.jsp");
        } else {
            resultIntent.putExtra("url", msg.getUrl());
        }
        resultIntent.putExtra("id",msg.getId());
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent but replaces its
        // extras with this message's values.
        PendingIntent pi = PendingIntent.getActivity(this, R.id.push_intent, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pi);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancel and notify use the same ID 100, so each new push notification replaces the one
        // shown before it.
        manager.cancel(100);
        manager.notify(100, mBuilder.build());
    }
}
