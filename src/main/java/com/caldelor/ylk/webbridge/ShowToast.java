/*
 * Shows a page-supplied message through ToastUtil, posted to the bridge's handler so it runs on
 * that handler's thread.
 */
package com.caldelor.ylk.webbridge;

import com.caldelor.ylk.util.ToastUtil;

class ShowToast implements Runnable {

    final WebJsBridge bridge;
    final String message;

    ShowToast(WebJsBridge webJsBridge, String message) {
        bridge = webJsBridge;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(bridge.activity, message);
    }
}
