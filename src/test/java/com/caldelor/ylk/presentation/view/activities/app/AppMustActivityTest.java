/*
 * Checks the must-have screen. It is reached from the apps tab banner, which shows for the given
 * wifi SSID, and it is started for a result with request code 101. The screen loads its list from
 * the router at the wifi gateway, and its install button starts a download for each app and
 * finishes with RESULT_OK. The main screen then offers the download management screen. When no
 * router answers at the gateway, the list stays empty and install refuses with a toast.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.download.DownLoadManagement_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

/** 装机必备: the router's must-have apps, downloaded from the router in one go. */
@RunWith(RobolectricTestRunner.class)
public class AppMustActivityTest extends ServerTestBase {

    @Test
    public void mustHaveAppsComeFromRouterAndDownloadThenListOffersDownloadManagement() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("znke free"); // free firmware: the app list shows the must-have banner
        // The SSID reaches the app through a WifiInfo given to the shadow wifi manager, set before
        // the main screen starts so that the app list sees it when it loads.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        MainActivity_ main = start(MainActivity_.class, MainActivity_.intent(app).get());
        click(((CustomRadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(1));
        until("the must-have banner", () -> main.findViewById(R.id.ll_header).getVisibility() == View.VISIBLE);
        // On the banner, btn_refresh starts the must-have screen for a result rather than
        // refreshing the list.
        click(main.findViewById(R.id.btn_refresh));
        ShadowActivity.IntentForResult must = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, must.requestCode);

        // Robolectric only records the started intent, so the screen is launched from it by hand.
        AppMustActivity_ screen = start(AppMustActivity_.class, must.intent);
        until("the router's apps", () -> screen.listAdapter.getCount() > 0);
        assertEquals(5, screen.listAdapter.getCount()); // the router carries the five recommended apps
        click(screen.installButton);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<ContentValues> rows = downloadsEnded(5, 8);
        // Every download must come from the router's apk path on port 8300, not from the test
        // server.
        for (ContentValues row : rows) {
            assertTrue(row.getAsString("uri"), row.getAsString("uri").startsWith("http://127.0.0.1:8300/dj/apk/"));
        }

        // RESULT_OK fed back under the captured intent brings up the finished dialog, whose
        // positive button opens download management.
        shadowOf(main).receiveResult(must.intent, Activity.RESULT_OK, null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("完成装机任务", shadowOf(done).getTitle().toString());
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(DownLoadManagement_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherRouterLeavesListEmptyAndInstallAsksForSelection() throws Exception {
        gateway(0x0200007f); // 127.0.0.2: no znke router there
        AppMustActivity_ screen = start(AppMustActivity_.class, AppMustActivity_.newIntentBuilder(app).get());
        // An empty list still closes the loading dialog, so the closed dialog is the only sign
        // that the load is over.
        until("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, screen.listAdapter.getCount());

        click(screen.installButton);
        // With nothing selected the screen stays open and no download record is made.
        assertEquals("请先选中要下载的应用", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(downloads().isEmpty());
    }
}
