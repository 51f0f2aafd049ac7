package com.caldelor.ylk.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Once the user enables it in the accessibility settings, it clicks through the system installer
 * and uninstaller for the one app the store has just handed over (the label set below), so
 * installs and uninstalls need no taps.
 */
public class ZnkeAccessibilityService extends AccessibilityService {

    /** Label of the app whose installer or uninstaller dialog may be clicked through. */
    private static String targetLabel;

    private static final String[] BUTTONS = {"安装", "下一步", "确定", "卸载", "完成", "Install", "Next", "OK", "Uninstall", "Done"};

    public static void setPendingPackage(String label) {
        targetLabel = label;
    }

    public static void setInstallTarget(String label) {
        targetLabel = label;
    }

    public static void setTargetAppName(String label) {
        targetLabel = label;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only the system installer's windows; any other window that shows the label is left alone.
        if (event.getPackageName() == null || !event.getPackageName().toString().contains("packageinstaller")) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null || targetLabel == null || root.findAccessibilityNodeInfosByText(targetLabel).isEmpty()) {
            return;
        }
        for (String text : BUTTONS) {
            for (AccessibilityNodeInfo node : root.findAccessibilityNodeInfosByText(text)) {
                if (node.isClickable() && node.isEnabled() && text.contentEquals(node.getText())) {
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                }
            }
        }
    }

    @Override
    public void onInterrupt() {
    }
}
