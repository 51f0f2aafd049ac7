/*
 * Robolectric tests that drive the in-app web screens through their activities. Each test builds a
 * screen from an intent, checks the URL its WebView last loaded, then fakes WebViewClient
 * callbacks, network state, toolbar taps and back presses, and checks what the screen shows or
 * starts. The shared helpers open and pageFinished are used by every test. pageFinished reads the
 * client the screen registered, so it only works after open has set the screen up. The static
 * app() gives the Context for intent builders, preferences and system services.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import static com.caldelor.ylk.WebAndMapScreens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The in-app web screens: what each loads, its toolbar, error view and back rules. */
@RunWith(RobolectricTestRunner.class)
public class HtmlScreensTest {
    /**
     * Goods detail address whose fashionId query value matches the "g1" the first test also passes
     * through the builder's fashionId().
     */
    static final String GOODS = "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId=g1";

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // screen has already asked its WebView to load the intent's URL before a test reads
        // getLastLoadedUrl.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void pageFinished(WebView web, String url) {
        // Robolectric's shadow WebView records loads but runs no page callbacks. The test
        // therefore calls the screen's own WebViewClient with whatever URL it wants the screen to
        // treat as finished.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    @Test
    public void goodsDetailLoadsPageAndItsCartMenuAsksForLoginFirst() {
        DetailWebActivity_ screen = open(DetailWebActivity_.class,
                DetailWebActivity_.intent(app()).url(GOODS).fashionId("g1").get());
        assertEquals(GOODS, shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("g1", screen.id);
        assertTrue(shadowOf(screen.webView).getJavascriptInterface("WebAppInterface") instanceof WebJsBridge);

        // Finishing a goods page adds the cart item to the toolbar. Finishing a non-goods page at
        // the end of the test removes it again, so the menu follows the last finished URL.
        pageFinished(screen.webView, GOODS);
        assertNotNull(screen.toolbar.getMenu().findItem(R.id.cart));
        // No token has been stored yet, so the cart tap starts the login screen for a result with
        // request code 102 instead of opening the cart.
        screen.toolbar.getMenu().performIdentifierAction(R.id.cart, 0);
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(102, login.requestCode);
        // Replying RESULT_OK to that login request is what makes the screen go on to the cart.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals(CartHtmlActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Once a "token" preference exists, the same tap opens the cart directly, with no login
        // step in between.
        PreferenceUtil.putString(app(), "token", "t1");
        screen.toolbar.getMenu().performIdentifierAction(R.id.cart, 0);
        assertEquals(CartHtmlActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        pageFinished(screen.webView, "http://mall.example/view/activity/activity.jsp?id=1");
        assertNull(screen.toolbar.getMenu().findItem(R.id.cart));
    }

    @Test
    public void failedPageShowsErrorViewAndRetryReloadsOnlyWhenOnline() {
        DetailWebActivity_ screen = open(DetailWebActivity_.class, DetailWebActivity_.intent(app()).url(GOODS).get());
        // Fakes a failed load (error code -2, description "offline") for the goods page, which
        // swaps the WebView for the error view.
        shadowOf(screen.webView).getWebViewClient().onReceivedError(screen.webView, -2, "offline", GOODS);
        assertEquals(View.VISIBLE, screen.errorView.getVisibility());
        assertEquals(View.GONE, screen.webView.getVisibility());

        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be put back after the offline retry.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Takes the reload count before any retry, so the final check counts only the reload
        // caused by the online retry.
        int reloads = shadowOf(screen.webView).getReloadInvocations();
        // With no active network, retry only shows the toast and leaves the error view up; it does
        // not reload.
        screen.findViewById(R.id.base_error_retry).performClick();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.errorView.getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        screen.findViewById(R.id.base_error_retry).performClick();
        assertEquals(View.GONE, screen.errorView.getVisibility());
        assertEquals(View.VISIBLE, screen.webView.getVisibility());
        assertEquals(reloads + 1, shadowOf(screen.webView).getReloadInvocations());
    }

    @Test
    public void cartLoadsCartPageAndLoginResultLoadsReturnedPage() {
        CartHtmlActivity_ screen = open(CartHtmlActivity_.class, CartHtmlActivity_.intent(app()).get());
        // The cart screen is built without a URL extra and loads its fixed cart address by itself.
        assertEquals("http://mall.shop.example/view/cart.jsp", shadowOf(screen.webView).getLastLoadedUrl());
        WebJsBridge bridge = (WebJsBridge) shadowOf(screen.webView).getJavascriptInterface("WebAppInterface");
        // A page calling setIntentUrl through the bridge makes the cart start login for result
        // with request code 10001, passing that page in the "url" extra.
        bridge.setIntentUrl("http://mall.example/view/cart.jsp?u=1");
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10001, login.requestCode);
        assertEquals("http://mall.example/view/cart.jsp?u=1", login.intent.getStringExtra("url"));
        // The login reply hands the page back under "extra_url", and the cart loads it.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_url", "http://mall.example/view/cart.jsp?u=1"));
        assertEquals("http://mall.example/view/cart.jsp?u=1", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void confirmOrderAndPayPagesCloseOnBackAddressPageStepsBack() {
        String confirm = "http://mall.example/view/order/confirm_order.jsp?param=p";
        FirmOrderHtmlActivity_ order = open(FirmOrderHtmlActivity_.class, FirmOrderHtmlActivity_.intent(app()).url(confirm).get());
        assertEquals(confirm, shadowOf(order.webView).getLastLoadedUrl());
        // Giving the WebView history shows that back closes the order screen even when it could
        // step back.
        shadowOf(order.webView).setCanGoBack(true);
        order.onBackPressed();
        assertTrue(order.isFinishing());

        PayHtmlActivity_ pay = open(PayHtmlActivity_.class, PayHtmlActivity_.intent(app()).url("http://pay.example/p?o=1").get());
        assertEquals("http://pay.example/p?o=1", shadowOf(pay.mWebView).getLastLoadedUrl());
        shadowOf(pay.mWebView).setCanGoBack(true);
        pay.onBackPressed();
        assertTrue(pay.isFinishing());

        AddressHtmlActivity_ address = open(AddressHtmlActivity_.class,
                AddressHtmlActivity_.intent(app()).url("http://mall.example/view/address.jsp").get());
        assertEquals("http://mall.example/view/address.jsp", shadowOf(address.mWebView).getLastLoadedUrl());
        // With history present, the address screen steps back once in its WebView and stays open,
        // unlike the order and pay screens.
        shadowOf(address.mWebView).setCanGoBack(true);
        address.onBackPressed();
        assertEquals(1, shadowOf(address.mWebView).getGoBackInvocations());
        assertFalse(address.isFinishing());
    }
}
