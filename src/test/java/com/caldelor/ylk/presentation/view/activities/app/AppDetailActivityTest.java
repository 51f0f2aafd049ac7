/*
 * Opens AppDetailActivity_ with the extras an app-list row passes, then polls the comment adapter,
 * since the info and comments load from the test server in the background. The tests check the
 * text fields, the screenshot count and the comments, and that tapping a screenshot opens the
 * picture screen at that page. They check that posting a comment needs the package installed and
 * some text before it posts and reloads the list. They also check that a failed load shows the
 * loading layout, whose button retries. Setting ServerUrlRewriter's system property redirects
 * requests, so pointing it at port 1 makes the server unreachable.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One app's detail screen: info, screenshots, comments, posting a comment, the error view. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest extends ServerTestBase {

    /** Opens the detail screen with the intent a row of the app list starts (SoftListPresenter.openSoftDetail). */
    private AppDetailActivity_ detail(String id, String packageName) {
        // The id picks the app on the server, and packagename is the package that must be
        // installed before a comment can be posted.
        Intent intent = new Intent(app, AppDetailActivity_.class).putExtra("id", id)
                .putExtra("packagename", packageName).putExtra("is_installing", false);
        return start(AppDetailActivity_.class, intent);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void detailShowsInfoScreenshotsAndCommentsAndOpensPicture() throws Exception {
        AppDetailActivity_ detail = detail("101", "com.tencent.mm");
        // until returns once the first comments arrive, so the later check asks for at least three
        // rather than an exact count.
        until("the comments", () -> detail.commentAdapter.getCount() > 0);

        assertEquals("微信", text(detail.appNameView));
        assertEquals("980000人安装  33.1M", text(detail.downloadInfoView));
        assertEquals("软件类型    社交", text(detail.categoryView));
        assertEquals("最新版本    6.5.8", text(detail.versionView));
        assertEquals("语言类型    中文", text(detail.languageView));
        assertEquals("下载", text(detail.actionButton));
        assertEquals(2, detail.screenshotList.getAdapter().getCount());
        assertTrue(detail.commentAdapter.getCount() >= 3);

        // a tap on the second screenshot opens the pictures at that page
        tap(detail.screenshotList, detail.screenshotList.getChildAt(1));
        until("the picture screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppDetailPictureActivity_.class.getName(), pictures.getComponent().getClassName());
        // The picture screen gets the same url list the detail screen holds, and when started with
        // that intent it opens on page 1, the tapped screenshot.
        assertEquals(detail.getImageUrls(), pictures.getStringArrayListExtra("imageurls"));
        AppDetailPictureActivity_ screen = start(AppDetailPictureActivity_.class, pictures);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
    }

    /** A finger tap on the middle of child, as the list receives it (raw coordinates are the screen's). */
    private static void tap(View list, View child) {
        // Example: a child at screen (100, 500), 200 by 300 in size, in a list at (0, 400) gives
        // raw (200, 650) and, after the offset, local (200, 250).
        int[] at = new int[2], origin = new int[2];
        child.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        float x = at[0] + child.getWidth() / 2f, y = at[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down then up at the same time and place makes a tap, not a long press or a scroll.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // offsetLocation moves only the local coordinates into the list's frame, so getRawX
            // and getRawY still report the screen position.
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
        }
    }

    @Test
    public void commentNeedsInstalledAppAndTextThenIsPostedAndShown() throws Exception {
        AppDetailActivity_ detail = detail("104", "com.netease.cloudmusic");
        until("the comments", () -> detail.commentAdapter.getCount() > 0);
        int before = detail.commentAdapter.getCount();

        // Without the package installed, the first press only shows the need-install toast and
        // posts nothing.
        click(detail.commentButton);
        assertEquals(app.getString(R.string.comment_need_install), ShadowToast.getTextOfLatestToast());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.netease.cloudmusic";
        // Registering a PackageInfo with the shadow package manager makes the package count as
        // installed, so the next press stops at the empty-text check instead.
        shadowOf(app.getPackageManager()).installPackage(installed);
        click(detail.commentButton);
        assertEquals(app.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());

        detail.commentInput.setText("更新后不卡了");
        detail.ratingBar.setRating(4);
        click(detail.commentButton);
        // After posting, the screen reloads its comments; waiting for exactly one more row makes
        // sure the reload is done.
        until("the reloaded comments", () -> detail.commentAdapter.getCount() == before + 1);

        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", detail.commentInput.getText().toString());
        // Position 0 holds the newest comment, and its model line carries Build.MODEL of the
        // device that posted it.
        View newest = detail.commentAdapter.getView(0, null, detail.commentList);
        assertEquals("更新后不卡了", text(newest.findViewById(R.id.content)));
        assertEquals("机型: " + Build.MODEL, text(newest.findViewById(R.id.model)));
    }

    @Test
    public void serverDownShowsErrorViewAndRetryLoads() throws Exception {
        // Nothing listens on port 1 of localhost, so every request fails quickly.
        System.setProperty(ServerUrlRewriter.PROPERTY, "http://127.0.0.1:1");
        AppDetailActivity_ detail = detail("101", "com.tencent.mm");
        until("the error view", () -> detail.loadingLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.contentLayout.getVisibility());

        // The server url is put back before the retry; in this layout the retry button has the id
        // comment_record_delete.
        System.setProperty(ServerUrlRewriter.PROPERTY, server);
        click(detail.findViewById(R.id.comment_record_delete));
        until("the detail", () -> "微信".equals(text(detail.appNameView)));
        assertEquals(View.GONE, detail.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.contentLayout.getVisibility());
    }

    @Test
    public void appTheServerDoesNotKnowClosesTheLoadingDialogAndShowsTheErrorView() throws Exception {
        AppDetailActivity_ detail = detail("999", "com.example.gone");
        // For an id the server does not know, the loading dialog still closes and the error layout
        // shows instead of the content.
        until("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, detail.loadingLayout.getVisibility());
        assertEquals(View.GONE, detail.contentLayout.getVisibility());
    }
}
