/*
 * Checks that the order screen loads its page with a JavaScript interface registered under
 * WebAppInterface. A reported load error must swap the web view for the error layout, and retry
 * must swap them back and reload once.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.caldelor.ylk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** 我的订单 (from 我的): the order page with the app's JavaScript bridge, its error view and retry. */
@RunWith(RobolectricTestRunner.class)
public class OrderWebActivityTest extends UserCentreTest {

    @Test
    public void orderPageLoadsAndRetriesAfterError() {
        OrderWebActivity orders = start(AllOrderActivity_.newIntentBuilder(app).get());
        ShadowWebView web = shadowOf(orders.webView);
        assertEquals("http://shop.example/view/order/order.jsp", web.getLastLoadedUrl());
        // Only the registration under this exact name is checked, not any call made through it.
        assertNotNull(web.getJavascriptInterface("WebAppInterface"));

        // Calling the client's onReceivedError directly simulates a failed load without any
        // network traffic.
        web.getWebViewClient().onReceivedError(orders.webView, -2, "net::ERR_NAME_NOT_RESOLVED", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, orders.errorLayout.getVisibility());
        assertEquals(View.GONE, orders.webView.getVisibility());
        int reloads = web.getReloadInvocations();
        orders.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, orders.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, orders.webView.getVisibility());
        assertEquals(reloads + 1, web.getReloadInvocations());
    }
}
