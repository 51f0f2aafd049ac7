/*
 * Checks the main screen's 商城 and 购物车 tabs, both of which show web pages. Each test starts the
 * main screen as the splash screen does, which opens on 商城; the cart tests then tap the third tab
 * and let fragment work settle. Screens started for a result, such as the city list and the login,
 * are answered by hand through the shadow activity, and the tests check what the fragments do with
 * the answer. Other tests cover the location observer count across the screen's life, the offer to
 * switch cities, and the cart's error view.
 */
package com.caldelor.ylk.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.baidu.BaiduLocationService;
import com.caldelor.ylk.presentation.view.MallScreens;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.search.SearchActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.LocationCityActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.PushMessageActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's 商城 tab (web mall home, city, search, messages) and 购物车 tab (web cart). */
@RunWith(RobolectricTestRunner.class)
public class MallAndCartTabsTest extends MallScreens {
    /**
     * Set by openMall, so a test can read which screens the main activity started.
     */
    private MainActivity_ main;

    /** Starts the main screen as the splash screen does; it opens on the 商城 tab. */
    private UShopFragment_ openMall() {
        main = start(MainActivity_.class, MainActivity_.intent(app()).get());
        return (UShopFragment_) main.getSupportFragmentManager().findFragmentByTag("ushop");
    }

    /**
     * The cart fragment only exists after its tab is tapped and the transaction runs, hence the
     * settle before the lookup.
     */
    private CartsFragment_ openCart() {
        openMall();
        ((CustomRadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(2).performClick();
        settle();
        return (CartsFragment_) main.getSupportFragmentManager().findFragmentByTag("cart");
    }

    @Test
    public void mallTabShowsHomePageAndCityPickedInCityListReplacesTheCity() {
        UShopFragment_ mall = openMall();
        assertTrue(mall.isVisible());
        assertEquals("http://mb2c.shop.example/view/index.jsp", shadowOf(mall.webView).getLastLoadedUrl());
        assertEquals("深圳市", mall.cityTextView.getText().toString());

        mall.findViewById(R.id.city_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertStarts(LocationCityActivity_.class, pick.intent);
        // The city list is started for a result with request code 102, which the fragment uses to
        // recognise the answer.
        assertEquals(102, pick.requestCode);
        assertEquals("深圳市", pick.intent.getStringExtra("currentCity"));
        assertTrue(((java.util.List<?>) pick.intent.getSerializableExtra("mList")).size() > 0);

        int reloads = shadowOf(mall.webView).getReloadInvocations();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("city", "乌鲁木齐市"));
        // The five-character 乌鲁木齐市 is shown as its first two characters and an ellipsis, while the
        // three-character 深圳市 above is shown whole.
        assertEquals("乌鲁...", mall.cityTextView.getText().toString());
        assertEquals("乌鲁木齐市", PreferenceUtil.getString(app(), "choose_city"));
        // Choosing a city stores it and reloads the page once.
        assertEquals(reloads + 1, shadowOf(mall.webView).getReloadInvocations());
    }

    @Test
    public void closedMainScreenLeavesNoLocationObserverBehind() {
        BaiduLocationService location = BaiduLocationService.getInstance(app());
        int before = location.countObservers();
        ActivityController<MainActivity_> opened = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app()).get()).setup();
        assertEquals(before + 1, location.countObservers());
        opened.pause().stop().destroy();
        assertEquals(before, location.countObservers());
    }

    @Test
    public void locatedCityOtherThanChosenOffersSwitch() {
        // The chosen city differs from the located 深圳市, which is what makes the switch offer
        // appear.
        PreferenceUtil.put(app(), "choose_city", "北京市");
        UShopFragment_ mall = openMall();
        AlertDialog offer = null;
        // Other dialogs may be shown too, so the switch offer is picked out by its message.
        for (Dialog d : ShadowAlertDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("您的定位城市是深圳市")) {
                offer = (AlertDialog) d;
            }
        }
        assertEquals("您的定位城市是深圳市,当前城市是北京市,是否切换", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("深圳市", mall.cityTextView.getText().toString());
        assertEquals("深圳市", PreferenceUtil.getString(app(), "choose_city"));
        // Accepting the offer stores the located city's code along with its name.
        assertEquals("440300", PreferenceUtil.getString(app(), "CITY_CODE"));
    }

    @Test
    public void searchOpensGoodsSearchAndMessagesNeedLogin() {
        UShopFragment_ mall = openMall();
        Intent search = click(main, mall.findViewById(R.id.search_icon_layout));
        assertStarts(SearchActivity_.class, search);
        assertEquals("from_home", search.getStringExtra("extra_from"));
        assertEquals(1, search.getIntExtra("extra_type", 0));

        // Before login no screen is started, and a toast asks the user to log in instead.
        assertNull(click(main, mall.messageIcon));
        assertEquals("请登录后查看消息", ShadowToast.getTextOfLatestToast());
        login();
        assertStarts(PushMessageActivity_.class, click(main, mall.messageIcon));
    }

    @Test
    public void cartTabShowsCartAndLoginAskedByPageOpensReturnedPage() {
        login();
        CartsFragment_ cart = openCart();
        assertTrue(cart.isVisible());
        assertEquals("http://mall.example/view/cart.jsp", shadowOf(cart.webView).getLastLoadedUrl());

        // the cart page asks for a login through the JS bridge, naming the page to come back to
        ((WebJsBridge) shadowOf(cart.webView).getJavascriptInterface("WebAppInterface")).setIntentUrl("/view/order/confirm.jsp");
        // The bridge call starts the login screen for a result; the returned extra_url is loaded
        // on the cart page's host.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("extra_url", "/view/order/confirm.jsp"));
        assertEquals("http://mall.example/view/order/confirm.jsp", shadowOf(cart.webView).getLastLoadedUrl());
    }

    @Test
    public void failedCartPageShowsErrorAndRetryReloads() {
        login();
        CartsFragment_ cart = openCart();
        // Reporting a load error to the web view client swaps the page for the error layout.
        shadowOf(cart.webView).getWebViewClient().onReceivedError(cart.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://mall.example/view/cart.jsp");
        assertEquals(View.VISIBLE, cart.errorLayout.getVisibility());
        assertEquals(View.GONE, cart.refreshLayout.getVisibility());

        int reloads = shadowOf(cart.webView).getReloadInvocations();
        cart.getView().findViewById(R.id.error_layout_refresh_btn).performClick();
        // The retry hides the error layout again and reloads the web view exactly once.
        assertEquals(View.GONE, cart.errorLayout.getVisibility());
        assertEquals(reloads + 1, shadowOf(cart.webView).getReloadInvocations());
    }
}
