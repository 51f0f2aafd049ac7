/*
 * Follows one push message through the app. The main screen is started and the message is handed
 * to PushAgent. The service intent it starts is found among the started services and run with
 * Robolectric. The test then reads the message box database, the badge on the fourth tab and the
 * posted notification.
 */
package com.caldelor.ylk.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.daogenerator.MessageBox;
import com.caldelor.ylk.module.badge.BadgeProvider;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.PushMessageDetailActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A push message: kept in the message box, counted on the 我的 tab, posted as a notification that opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyPushIntentServiceTest extends ServerTestBase {

    @Test
    public void pushedMessageIsSavedCountedOnMeTabAndNotified() throws Exception {
        MainActivity_ main = start(MainActivity_.class, MainActivity_.intent(app).get());
        // Child index 3 of the tab group is the tab whose badge is checked; with no messages yet
        // it is hidden.
        TextView badge = (TextView) ((CustomRadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(3)
                .findViewById(R.id.radio_badge);
        assertEquals(View.GONE, badge.getVisibility());

        // the push SDK hands the message to the service the main screen registered
        PushAgent.getInstance(app).onMessage(new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"ticker\":\"新品\",\"title\":\"新品到店\",\"text\":\"小米5 今日到店\",\"url\":\"http://mall.example/view/a.jsp\"},"
                + "\"extra\":{\"token\":\"t1\"}}"));
        Intent delivered;
        // Takes started services in order, skipping others, until the one addressed to
        // MyPushIntentService.
        do {
            delivered = shadowOf(app).getNextStartedService();
        } while (!new ComponentName(app, MyPushIntentService.class).equals(delivered.getComponent()));
        // Robolectric does not run the service by itself; building it with the delivered intent
        // and calling handleIntent runs it on the test thread.
        Robolectric.buildIntentService(MyPushIntentService.class, delivered).create().handleIntent();

        List<MessageBox> box = BadgeProvider.getDaoSession(app).getMessageBoxDao().loadAll();
        assertEquals(1, box.size());
        MessageBox saved = box.get(0);
        assertEquals("m1", saved.getMessageId());
        assertEquals("新品到店", saved.getTitle());
        assertEquals("小米5 今日到店", saved.getContent());
        assertEquals("t1", saved.getToken());
        // A newly saved message has status 0.
        assertEquals(0, saved.getMsgStatus());

        // The badge is waited for rather than read at once, since it changes after the service has
        // run.
        until("the badge on 我的", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        // The notification is looked up under the fixed id 100.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertNotNull(shown);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PushMessageDetailActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals("http://mall.example/view/a.jsp", open.getStringExtra("url"));
        // The id extra must be the database id of the saved row, which ties the notification to
        // the message box entry; -1 is returned if the extra is absent.
        assertEquals(saved.getId(), (Long) open.getLongExtra("id", -1));
    }
}
