package com.caldelor.ylk.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Clicking through the installer for the app the store hands over. */
@RunWith(RobolectricTestRunner.class)
public class ZnkeAccessibilityServiceTest {

    /** A window's node holding the label and one button, found by text as the framework finds them. */
    private static class Window extends AccessibilityNodeInfo {
        final AccessibilityNodeInfo button = new AccessibilityNodeInfo();
        final String label;

        Window(String label, String buttonText) {
            this.label = label;
            button.setText(buttonText);
            button.setClickable(true);
            button.setEnabled(true);
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            if (label.contains(text)) found.add(new AccessibilityNodeInfo());
            if (button.getText().toString().contains(text)) found.add(button);
            return found;
        }
    }

    private static int clicksOn(ZnkeAccessibilityService service, String windowPackage, Window window) {
        shadowOf(service).setRootInActiveWindow(window);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(windowPackage);
        service.onAccessibilityEvent(event);
        return shadowOf(window.button).getPerformedActions().size();
    }

    @Test
    public void onlyTheInstallerWindowOfTheHandedOverAppIsClickedThrough() {
        ZnkeAccessibilityService service = Robolectric.setupService(ZnkeAccessibilityService.class);
        ZnkeAccessibilityService.setInstallTarget("便签");

        assertEquals(1, clicksOn(service, "com.android.packageinstaller", new Window("要安装便签吗？", "安装")));
        assertEquals(0, clicksOn(service, "com.android.packageinstaller", new Window("要安装天气吗？", "安装")));
        assertEquals(0, clicksOn(service, "com.android.settings", new Window("应用信息 便签", "卸载")));
    }
}
