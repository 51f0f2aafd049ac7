package com.caldelor.ylk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The action button of an app-list row, through DownloadActionHandler: download, then install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActionHandlerTest extends ServerTestBase {

    @Test
    public void rowButtonDownloadsTheAppThenOpensTheInstaller() throws Exception {
        MainActivity_ main = start(MainActivity_.class, MainActivity_.intent(app).get());
        click(((CustomRadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(1));
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.app_list_pull_refresh_list)).getRefreshableView();
        until("the app list", () -> list.getCount() > list.getHeaderViewsCount() + 1);
        int first = list.getHeaderViewsCount();
        Button action = (Button) list.getChildAt(first - list.getFirstVisiblePosition()).findViewById(R.id.item_action_button);
        assertEquals("高德地图", ((TextView) list.getChildAt(first - list.getFirstVisiblePosition())
                .findViewById(R.id.item_recommend)).getText().toString());

        click(action);
        ContentValues row = downloadsEnded(1, 8).get(0);
        assertEquals("103", row.getAsString("resouce_id"));
        assertEquals("com.autonavi.minimap", row.getAsString("package"));
        assertEquals(server + "/apk/com.autonavi.minimap.apk", row.getAsString("uri"));
        assertTrue(new File(Uri.parse(row.getAsString("local_uri")).getPath()).length() > 0);
        Button updated = (Button) list.getChildAt(first - list.getFirstVisiblePosition()).findViewById(R.id.item_action_button);
        until("the install label", () -> app.getString(R.string.label_install).equals(updated.getText().toString()));

        click(updated);
        until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(row.getAsString("local_uri"), installer.getDataString());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
