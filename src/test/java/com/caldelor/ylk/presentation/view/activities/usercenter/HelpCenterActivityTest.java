/*
 * Checks that the help screen loads its page into the web view and that a load error reported
 * through the web view's client shows the error layout. It then checks that tapping retry hides
 * that layout, shows the web view and reloads exactly once.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** 帮助中心 (from 我的). */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest extends UserCentreTest {

    @Test
    public void helpPageLoadsAndRetriesAfterError() {
        HelpCenterActivity help = start(new Intent(app, HelpActivity_.class));
        ShadowWebView web = shadowOf(help.webView);
        assertEquals("https://mb2c.example/view/help/helpcenter.jsp", web.getLastLoadedUrl());

        web.getWebViewClient().onReceivedError(help.webView, -2, "net::ERR_NAME_NOT_RESOLVED", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, help.errorLayout.getVisibility());
        // The reload count is read before retry, so the assertion counts only the reload that the
        // tap causes.
        int reloads = web.getReloadInvocations();
        help.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, help.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, help.webView.getVisibility());
        assertEquals(reloads + 1, web.getReloadInvocations());
    }
}
