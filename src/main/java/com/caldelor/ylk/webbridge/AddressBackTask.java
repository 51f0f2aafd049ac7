/*
 * Runs on the bridge's handler and asks the bridge's screen to go back or finish. Only the two
 * listed activity types are handled; any other screen is left as it is.
 */
package com.caldelor.ylk.webbridge;

import com.caldelor.ylk.presentation.view.activities.html.BaseHtmlActivity;
import com.caldelor.ylk.presentation.view.activities.usercenter.OrderWebActivity;

class AddressBackTask implements Runnable {

    final WebJsBridge bridge;

    AddressBackTask(WebJsBridge webJsBridge) {
        bridge = webJsBridge;
    }

    @Override
    public void run() {
        if (bridge.activity instanceof BaseHtmlActivity) {
            ((BaseHtmlActivity) bridge.activity).goBackOrFinish();
        } else if (bridge.activity instanceof OrderWebActivity) {
            ((OrderWebActivity) bridge.activity).goBackOrFinish();
        }
    }

}
