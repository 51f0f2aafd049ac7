/*
 * Exercises the on-device message list, with messages saved directly through BadgeProvider. One
 * test checks that messages are ordered by push time, that opening a message starts the detail
 * screen with its link and id, and that the detail screen marks it read and lowers the unread
 * count. A message with an empty link opens a fixed download page instead. The other test fakes a
 * task that holds a single activity, so back starts the main screen, and then checks that
 * destroying the list closes its cursor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.daogenerator.MessageBox;
import com.caldelor.ylk.module.badge.BadgeProvider;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 消息中心 (the shop tab's message icon) and 消息详情: pushed messages kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest extends UserCentreTest {

    /** Stores a pushed message as MyPushIntentService does. */
    private void pushed(String title, String url, long at) {
        MessageBox msg = new MessageBox();
        msg.setTitle(title);
        msg.setContent(title + "的内容");
        msg.setUrl(url);
        msg.setToken("");
        // Status 0 counts as unread, which is why two saved messages give an unread count of 2,
        // and opening one sets it to 1.
        msg.setMsgStatus(0);
        // Both time fields come from one millisecond value, so the two test messages are a minute
        // apart in each.
        msg.setPushTime(DateTimeUtil.formatDateTime(at));
        msg.setOptTime(new Date(at));
        BadgeProvider.saveMessage(app, msg);
    }

    private static List<String> titles(ListView list) {
        // populateItems lays out the adapter's rows as child views; otherwise getChildCount would
        // not reflect the list.
        shadowOf(list).populateItems();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.info_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void newestFirstAndOpeningOneMarksItRead() {
        long now = System.currentTimeMillis();
        // The older message is a minute earlier and has no link, so it is listed second and
        // exercises the fallback URL.
        pushed("旧消息", "", now - 60000);
        pushed("新消息", "http://shop.example/view/activity/activity.jsp?id=1", now);
        MessageListActivity messages = start(PushMessageActivity_.intent(app).get());
        assertEquals(List.of("新消息", "旧消息"), titles(messages.messageList));
        assertEquals(2, BadgeProvider.getUnreadCount(app));

        shadowOf(messages.messageList).performItemClick(0);
        Intent toDetail = shadowOf(messages).getNextStartedActivity();
        assertEquals("http://shop.example/view/activity/activity.jsp?id=1", toDetail.getStringExtra("url"));
        MessageDetailActivity detail = start(toDetail);
        assertEquals("http://shop.example/view/activity/activity.jsp?id=1", shadowOf(detail.webView).getLastLoadedUrl());
        assertEquals(1, BadgeProvider.getUnreadCount(app));
        // The id extra sent to the detail screen is the stored message's id, so it can be looked
        // up directly; -1 is only the default for an absent extra.
        assertEquals(1, BadgeProvider.queryMessage(app, toDetail.getLongExtra("id", -1)).getMsgStatus());

        shadowOf(messages.messageList).performItemClick(1); // no link: the download page
        assertEquals("http://www.download.example/software_download.jsp",
                shadowOf(messages).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void backOnTheTasksOnlyScreenOpensTheMainScreenAndClosesTheListWithItsCursor() {
        ActivityController<PushMessageActivity_> opened = Robolectric.buildActivity(PushMessageActivity_.class,
                PushMessageActivity_.intent(app).get()).setup(); // as the message notification opens it
        MessageListActivity messages = opened.get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A task holding one activity means the list was opened on its own, as from a
        // notification, which is the case where back must start the main screen.
        task.numActivities = 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        messages.onBackPressed();
        assertEquals(MainActivity_.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        assertTrue(messages.isFinishing());
        // The controller is driven through destroy before the cursor is checked, because
        // isFinishing only marks the activity to be finished.
        opened.pause().stop().destroy();
        assertTrue(messages.cursor.isClosed());
    }
}
