/*
 * Drives the guide and main activities through Robolectric against the test server from
 * ServerTestBase, using its start, click and until helpers to launch a screen, press a view and
 * poll for background work. The guide test moves to the last of three pages and checks that its
 * enter button starts the main screen and finishes the guide. The tab tests read fragments by the
 * tags "app", "ushop" and "cart". With no token stored, the cart and me tabs start the login
 * screen for a result, and the cart opens once that result comes back OK. The update test follows
 * the dialog, the UpdateService intent and the downloaded package through to the install intent.
 */
package com.caldelor.ylk.presentation.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.presentation.view.fragments.AppListFragment_;
import com.caldelor.ylk.presentation.view.fragments.CartsFragment_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.ylk.service.UpdateService;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The first-run guide and the main screen: its tabs, the login the cart and "me" tabs ask for, the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTestBase {

    @Test
    public void enterButtonOnLastGuidePageOpensMainScreen() {
        GuideActivity_ guide = start(GuideActivity_.class, GuideActivity_.intent(app).get());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter button is gone on the first page, so the test must reach the last page before
        // it can click it.
        assertEquals(View.GONE, guide.pageViews.get(0).findViewById(R.id.guide_enter_button).getVisibility());

        // With smoothScroll false the pager moves at once, so getCurrentItem already reads 2 when
        // the clicked page is looked up.
        pager.setCurrentItem(2, false);
        click(guide.pageViews.get(pager.getCurrentItem()).findViewById(R.id.guide_enter_button));

        // getNextStartedActivity pops the intent the guide started, and isFinishing shows that the
        // guide leaves the back stack.
        assertEquals(MainActivity_.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void appsTabShowsAppList() {
        MainActivity_ main = start(MainActivity_.class, MainActivity_.intent(app).get());
        CustomRadioGroup tabs = (CustomRadioGroup) main.findViewById(R.id.main_tab_group);
        assertEquals(4, tabs.getChildCount());

        // Child 1 is the apps tab; the shop fragment stays added but hidden while the app list
        // shows.
        click(tabs.getChildAt(1));

        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("app") instanceof AppListFragment_);
        assertTrue(fm.findFragmentByTag("app").isVisible());
        assertTrue(fm.findFragmentByTag("ushop").isHidden());
    }

    @Test
    public void loggedOutCartAndMeAskForLoginThenCartOpens() {
        // A controller is used instead of start so that the same activity can be paused and
        // resumed around the login result.
        ActivityController<MainActivity_> controller =
                Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).get()).setup();
        MainActivity_ main = controller.get();
        CustomRadioGroup tabs = (CustomRadioGroup) main.findViewById(R.id.main_tab_group);

        // Tab 3 and tab 2 each start the login screen for a result, each with its own request
        // code, and the cart fragment is not created yet.
        click(tabs.getChildAt(3));
        assertLogin(shadowOf(main).getNextStartedActivityForResult(), 105);
        click(tabs.getChildAt(2));
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertLogin(login, 104);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("cart"));

        // LoginActivity stores the token and answers RESULT_OK; the main screen comes back to the front
        PreferenceUtil.put(app, "token", "token-of-13800138000");
        // Pausing before receiveResult and resuming after follows the real return from the login
        // screen, so onActivityResult runs while the activity is in the background.
        controller.pause();
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        controller.resume();

        // After RESULT_OK for request 104, the cart fragment is added and shown and tab 2 is the
        // checked one.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("cart") instanceof CartsFragment_);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("cart").isVisible());
        assertEquals(2, tabs.getCheckedIndex());
    }

    /**
     * Both the started component and the request code are checked, since the two tabs differ only
     * in the code.
     */
    private static void assertLogin(ShadowActivity.IntentForResult started, int requestCode) {
        assertEquals(LoginActivity_.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
    }

    @Test
    public void updateCheckOffersNewVersionAndDownloadsItForTheInstaller() throws Exception {
        start(MainActivity_.class, MainActivity_.intent(app).get());
        // The update check runs in the background after start, so the test polls for the dialog.
        until("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增商家动态"));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent update;
        // Pressing the positive button may start several services, so the loop drains them until
        // the UpdateService intent; if none matches, update is null and the next assertion throws.
        do {
            update = shadowOf(app).getNextStartedService();
        } while (update != null && !new ComponentName(app, UpdateService.class).equals(update.getComponent()));
        assertEquals(server + "/apk/com.caldelor.ylk.apk", update.getStringExtra("updateurl"));
        // The intent service's work runs on the test thread and downloads the package from the url
        // the dialog passed.
        Robolectric.buildIntentService(UpdateService.class, update).create().handleIntent();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // FLAG_NO_CREATE returns an existing PendingIntent or null, so a non-null result proves
        // the service already made one for the launch intent with request code 0.
        assertNotNull("the progress notification opens the app", PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_NO_CREATE));
        until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);

        Intent installer = shadowOf(app).getNextStartedActivity();
        // The expected file is named after the app_name string and sits in a ZD folder under the
        // public downloads directory; a length above 0 shows that bytes were written.
        File apk = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ZD"),
                app.getString(R.string.app_name) + ".apk");
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(Uri.fromFile(apk), installer.getData());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(apk.length() > 0);
    }
}
