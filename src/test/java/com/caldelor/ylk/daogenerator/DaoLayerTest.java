/*
 * Robolectric tests of the database layer. Messages are saved, counted, read, updated and deleted
 * through BadgeProvider, and search keywords are recorded by SearchHistoryPresenterImpl, then read
 * and cleared through HistoryCleaner. Each test uses the Application that Robolectric creates for
 * it.
 */
package com.caldelor.ylk.daogenerator;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;

import com.caldelor.ylk.module.badge.BadgeProvider;
import com.caldelor.ylk.module.provider.HistoryCleaner;
import com.caldelor.ylk.presentation.history.SearchHistoryPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The database as the app opens it (ZnkeApplication), read and written through BadgeProvider and
 * HistoryCleaner the way the push service, the message screens and the search screen call them.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pushedMessageIsUnreadUntilOpened() {
        // A one-element array lets the anonymous observer set a flag that the test method then
        // reads.
        final boolean[] notified = {false};
        // The observer also covers descendant URIs (true), and the check right after saveMessage
        // needs its onChange to have run by then.
        context.getContentResolver().registerContentObserver(BadgeProvider.CONTENT_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                notified[0] = true;
            }
        });
        MessageBox msg = new MessageBox();
        msg.setTitle("title");
        msg.setContent("content");
        msg.setToken("");
        // Status 0 counts as unread: saving it makes the unread count 1, and setting it to 1 drops
        // the count to 0.
        msg.setMsgStatus(0);
        msg.setPushTime("2024-01-02 10:20:30");
        msg.setOptTime(new Date());
        BadgeProvider.saveMessage(context, msg);

        assertTrue(notified[0]);
        assertEquals(1, BadgeProvider.getUnreadCount(context));
        // Registering the provider under AUTHORITY lets ContentResolver.query reach it, and the
        // selection then picks rows whose msgStatus column is "0".
        Robolectric.setupContentProvider(BadgeProvider.class, BadgeProvider.AUTHORITY);
        Cursor cursor = context.getContentResolver().query(BadgeProvider.CONTENT_URI, null,
                MessageBoxDao.Properties.msgStatus.columnName + "=?", new String[]{"0"}, null);
        cursor.moveToFirst();
        assertEquals("title", cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.title.columnName)));
        cursor.close();

        // as MessageDetailActivity marks it read
        MessageBox read = com.caldelor.ylk.module.badge.BadgeProvider.queryMessage(context, msg.getId());
        read.setMsgStatus(1);
        com.caldelor.ylk.module.badge.BadgeProvider.updateMessage(context, read);
        assertEquals(0, BadgeProvider.getUnreadCount(context));

        com.caldelor.ylk.module.badge.BadgeProvider.deleteMessage(context, msg.getId());
        // After deleteMessage, the same id yields null rather than an empty message.
        assertNull(BadgeProvider.queryMessage(context, msg.getId()));
    }

    @Test
    public void searchHistoryKeepsOneEntryPerKeywordAndClears() {
        SearchHistoryPresenterImpl presenter = new SearchHistoryPresenterImpl(context, null, new ArrayList<SearchKey>());
        // Keywords are kept per type: "phone" recorded twice under type 2 leaves two entries there
        // (phone and tv), and type 1 holds only "shoes".
        presenter.recordSearch("phone", 2);
        presenter.recordSearch("tv", 2);
        presenter.recordSearch("phone", 2);
        presenter.recordSearch("shoes", 1);
        assertEquals(2, HistoryCleaner.queryHistory(context, 2).size());
        assertEquals("shoes", HistoryCleaner.queryHistory(context, 1).get(0).getKeyword());

        // An entry dated 60 s ahead comes back first, so queryHistory lists the newest date first.
        HistoryCleaner.insert(context, new SearchKey(null, "newest", 2, new Date(System.currentTimeMillis() + 60000)));
        List<SearchKey> shops = HistoryCleaner.queryHistory(context, 2);
        assertEquals("newest", shops.get(0).getKeyword());

        // clearAll empties both types at once.
        com.caldelor.ylk.module.provider.HistoryCleaner.clearAll(context);
        assertTrue(HistoryCleaner.queryHistory(context, 2).isEmpty());
        assertTrue(HistoryCleaner.queryHistory(context, 1).isEmpty());
    }
}
