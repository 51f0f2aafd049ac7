// Stand-in for the Umeng push SDK (not served): the push client. The push server is not served, so
// messages come from whoever hands one to onMessage / onNotificationClick as an intent with extra
// "body" (the message JSON). Once enabled, a message goes to the intent service set with
// setPushIntentServiceClass, or else to the message handler; a tap goes to the click handler.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private final TagManager tagManager = new TagManager();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private Class<?> intentServiceClass;
    private boolean enabled;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
        intentServiceClass = serviceClass;
    }

    public void onAppStart() { }

    public void enable() {
        enabled = true;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /** Delivers one message; nothing arrives before enable(). */
    public void onMessage(Intent intent) throws JSONException {
        if (!enabled) return;
        if (intentServiceClass != null) {
            context.startService(new Intent(intent).setClass(context, intentServiceClass));
        } else {
            messageHandler.handleMessage(context, new UMessage(new JSONObject(intent.getStringExtra("body"))));
        }
    }

    /** Delivers a tap on the notification of one message. */
    public void onNotificationClick(Intent intent) throws JSONException {
        clickHandler.handleMessage(context, new UMessage(new JSONObject(intent.getStringExtra("body"))));
    }
}
