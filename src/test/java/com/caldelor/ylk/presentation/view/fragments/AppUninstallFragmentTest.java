/*
 * Covers the uninstall screen, whose pager holds an installed tab and a system tab. Before each
 * test, three packages are installed in the shadow package manager: two plain apps and one flagged
 * as system. The screen then opens and the tab titles are awaited. Tests check rows, confirm in
 * the dialog, and then read the ACTION_DELETE requests the screen starts for a result. Results are
 * fed back by hand to play the system uninstaller.
 */
package com.caldelor.ylk.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;

import com.caldelor.ylk.R;
import com.caldelor.ylk.ServerTestBase;
import com.caldelor.ylk.presentation.view.activities.app.AppUninstallActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** 应用卸载: the installed and system apps in two tabs, uninstalling the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class AppUninstallFragmentTest extends ServerTestBase {

    /**
     * Each test sets up its own screen and pager.
     */
    private AppUninstallActivity_ screen;
    private ViewPager pager;

    /**
     * Two ordinary apps and one system app give tab counts of 2 and 1.
     */
    @Before
    public void installAppsAndOpenScreen() throws Exception {
        install("com.example.notes", "便签", 0);
        install("com.example.weather", "天气", 0);
        install("com.example.settings", "设置", ApplicationInfo.FLAG_SYSTEM);
        // as the app list's uninstall button (AppListUninstallClick) opens it
        screen = start(AppUninstallActivity_.class, new Intent().setClass(app, AppUninstallActivity_.class));
        pager = (ViewPager) screen.findViewById(R.id.view_pager);
        // The titles show a count in parentheses only once each tab has loaded its apps, so the
        // tests wait for both.
        until("both tabs counted", () -> title(0).contains("(") && title(1).contains("("));
    }

    /**
     * Adds a package to the shadow package manager; a flags value of 0 puts it on the installed
     * tab, and FLAG_SYSTEM puts it on the system tab.
     */
    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private String title(int tab) {
        return pager.getAdapter().getPageTitle(tab).toString();
    }

    /**
     * Each tab fragment carries its type in its arguments; type 1 holds the installed apps and
     * type 2 the system apps, as the counts checked below show.
     */
    private AppUninstallSystemFragment tab(int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) return (AppUninstallSystemFragment) f;
        }
        throw new AssertionError("no tab of type " + type);
    }

    @Test
    public void checkedAppGoesToSystemUninstallerAndLeavesListWhenRemoved() throws Exception {
        assertEquals("已安装(2)", title(0));
        assertEquals("系统应用(1)", title(1));
        AppUninstallSystemFragment installed = tab(1);
        // Each row's checkbox carries its package name as a tag, so the row to check is found by
        // that tag and not by its position.
        for (int i = 0; i < installed.listView.getChildCount(); i++) {
            CheckBox box = (CheckBox) installed.listView.getChildAt(i).findViewById(R.id.checkbox);
            if ("com.example.notes".equals(box.getTag())) click(box);
        }

        click(installed.getView().findViewById(R.id.uninstall_button));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定卸载选中的1个应用？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The uninstall request may be started after posted work runs, so the looper is run until
        // it appears.
        until("the system uninstaller", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult uninstall = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.intent.getData());
        assertNull(shadowOf(screen).getNextStartedActivityForResult()); // only the checked app

        // the user confirms in the system uninstaller
        shadowOf(app.getPackageManager()).deletePackage("com.example.notes");
        // The package is removed, then the removal broadcast and an OK result are delivered, in
        // the order the system uses after a confirmed uninstall.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        // The list drops the removed app, which leaves the weather app as its only row and a count
        // of 1 in the title.
        until("the row to go", () -> installed.adapter.getCount() == 1);
        assertEquals("com.example.weather", installed.uninstallApps.get(0).getPackageName());
        assertEquals("已安装(1)", title(0));
    }

    @Test
    public void severalCheckedAppsGoToTheSystemUninstallerOneAfterAnother() throws Exception {
        AppUninstallSystemFragment installed = tab(1);
        for (int i = 0; i < installed.listView.getChildCount(); i++) {
            click(installed.listView.getChildAt(i).findViewById(R.id.checkbox));
        }
        click(installed.getView().findViewById(R.id.uninstall_button));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Set<String> uninstalled = new HashSet<>();
        // Both apps are checked, so two uninstall requests are expected, and each pass takes one
        // and answers it.
        for (int n = 0; n < 2; n++) {
            until("the next uninstaller", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult uninstall = shadowOf(screen).getNextStartedActivityForResult();
            uninstalled.add(uninstall.intent.getData().getSchemeSpecificPart());
            // The pause gives a second request time to appear early; none may appear until this
            // one is answered.
            Thread.sleep(300);
            assertNull(shadowOf(screen).getNextStartedActivityForResult()); // the other waits for this one
            // A cancelled result still moves the screen on to the next checked app.
            shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
        }
        // A set is used because the order of the two requests is not checked.
        assertEquals(Set.of("com.example.notes", "com.example.weather"), uninstalled);
    }

    @Test
    public void uninstallWithNothingCheckedAsksForSelection() throws Exception {
        // The system tab has nothing checked, so the tap must stop before any confirmation dialog.
        click(tab(2).getView().findViewById(R.id.uninstall_button));

        assertEquals("请先选择要卸载的应用", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
