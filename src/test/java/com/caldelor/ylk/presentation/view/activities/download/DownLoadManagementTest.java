/*
 * Starts two downloads through DownloadTaskLauncher, one for a package the server has and one for
 * a path it lacks, and waits for both records to end before opening the download management
 * screen. The finished row reads not installed, and its install button starts the package
 * installer on the downloaded file. The failed row's button removes it, leaving only the finished
 * download in the list and in the records.
 */
package com.caldelor.ylk.presentation.view.activities.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.util.DownloadTaskLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 下载管理: every download with its state and action button. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadManagementTest extends ServerTestBase {

    /**
     * Assigned in the test before row is called, since row reads this screen's list.
     */
    private DownLoadManagement_ screen;

    /**
     * Only the list's current children are searched, so the row must be laid out; a missing title
     * fails the test with an AssertionError.
     */
    private View row(String title) {
        for (int i = 0; i < screen.downloadList.getChildCount(); i++) {
            View row = screen.downloadList.getChildAt(i);
            if (title.equals(text(row, R.id.d_download_name))) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void finishedDownloadInstallsAndFailedOneCanBeDropped() throws Exception {
        // as an app-list row's download button starts them (DownloadActionHandler, status 64)
        DownloadTaskLauncher.startDownloadRecord(app, "微信", server + "/apk/com.tencent.mm.apk", server + "/img/app_101.png",
                "101", 2, "com.tencent.mm", "", null);
        DownloadTaskLauncher.startDownloadRecord(app, "已下架", server + "/apk/gone", "", "999", 2, "com.example.gone", "", null);
        // Status 8 and 16 are DownloadManager's successful and failed states, and both records
        // must reach one of them before the screen opens, so each row shows its final state.
        until("both downloads to end", () -> downloads().size() == 2
                && downloads().stream().allMatch(r -> r.getAsInteger("status") == 8 || r.getAsInteger("status") == 16));
        // The install intent must carry the successful record's local_uri as its data.
        String apk = downloads().stream().filter(r -> r.getAsInteger("status") == 8).findFirst().get().getAsString("local_uri");

        screen = start(DownLoadManagement_.class, DownLoadManagement_.intent(app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).get());
        assertEquals(2, screen.downloadList.getChildCount());
        View done = row("微信");
        assertEquals(app.getString(R.string.status_not_installed), text(done, R.id.d_download_status));
        assertEquals(app.getString(R.string.label_install), text(done, R.id.d_download_action));
        View failed = row("已下架");
        assertEquals(app.getString(R.string.ltDownloadsDownloadFailed), text(failed, R.id.d_download_status));

        click(done.findViewById(R.id.d_download_action));
        until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(apk, installer.getDataString());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // Dropping the failed row removes it from the list and removes its record too, so every
        // record left belongs to resource 101.
        click(failed.findViewById(R.id.d_download_action));
        until("the failed row to go", () -> screen.downloadList.getChildCount() == 1);
        assertEquals("微信", text(screen.downloadList.getChildAt(0), R.id.d_download_name));
        for (ContentValues r : downloads()) assertEquals("101", r.getAsString("resouce_id"));
    }
}
