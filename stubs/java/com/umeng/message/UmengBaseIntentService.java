// Stand-in for the Umeng push SDK (not served): the service a message is delivered to when the app
// sets it with PushAgent.setPushIntentServiceClass. Each intent it is started with (extra "body":
// the message JSON) is handed to onMessage(Context, Intent), which the app overrides.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class UmengBaseIntentService extends IntentService {

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    /** One delivered message. */
    protected void onMessage(Context context, Intent intent) { }
}
