/*
 * Checks the 应用 tab of the main screen against the stub server. Each test opens the main screen
 * and taps the second tab to reach the app list fragment. The first test waits for the list, reads
 * its first row and opens that app's detail. The second makes the first load fail so the error
 * view shows, then points back at the real server and taps reload.
 */
package com.caldelor.ylk.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.app.AppDetailActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app store tab (应用): the list from the server, its error view, a row opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest extends ServerTestBase {

    /**
     * Kept so a test can read which screens the main activity started.
     */
    private MainActivity_ main;

    /** Opens the main screen and taps 应用. */
    private AppListFragment appsTab() {
        main = start(MainActivity_.class, MainActivity_.intent(app).get());
        // Child 1 of the tab group is 应用; its fragment is then looked up by the tag "app".
        click(((CustomRadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(1));
        return (AppListFragment) main.getSupportFragmentManager().findFragmentByTag("app");
    }

    @Test
    public void appListLoadsFromServerAndRowOpensItsDetail() throws Exception {
        AppListFragment list = appsTab();
        until("the app list", () -> list.adapter.getCount() > 0);

        assertEquals(7, list.adapter.getCount()); // every app of category 05, on one page of 20
        assertTrue(list.footerAdded);             // so no more pages
        // List positions count header views first, so the first app sits just after them.
        int first = list.listView.getHeaderViewsCount(); // list position of the first app
        // getChildAt counts from the first visible row, so that offset is taken off as well.
        View firstRow = list.listView.getChildAt(first - list.listView.getFirstVisiblePosition());
        assertEquals("高德地图", ((TextView) firstRow.findViewById(R.id.item_recommend)).getText().toString()); // newest first
        assertEquals(app.getString(R.string.label_download), ((TextView) firstRow.findViewById(R.id.item_action_button)).getText().toString());

        // The click passes the list position, headers included, which the fragment uses to find
        // the app.
        list.listView.performItemClick(firstRow, first, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AppDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
        assertEquals("com.autonavi.minimap", detail.getStringExtra("packagename"));
        // The default is true, so false here means the extra was set and holds false.
        assertFalse(detail.getBooleanExtra("is_installing", true));
    }

    @Test
    public void failedLoadWithoutRouterShowsErrorViewAndReloadRetries() throws Exception {
        // Pointing the app at port 1 on this machine makes the first load fail.
        System.setProperty(ServerUrlRewriter.PROPERTY, "http://127.0.0.1:1");
        gateway(0x0200007f); // 127.0.0.2: no router answers there
        AppListFragment list = appsTab();
        until("the error view", () -> list.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.pullToRefreshList.getVisibility());

        // Restoring the stub server's address before the reload lets the retry succeed.
        System.setProperty(ServerUrlRewriter.PROPERTY, server);
        click(list.reloadButton);
        // Exactly 7 rows shows the retry loaded the full list once, with no leftovers from the
        // failed try.
        until("the app list", () -> list.adapter.getCount() == 7);
        assertEquals(View.GONE, list.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, list.pullToRefreshList.getVisibility());
    }
}
