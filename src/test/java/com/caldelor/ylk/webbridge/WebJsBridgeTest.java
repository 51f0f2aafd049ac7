package com.caldelor.ylk.webbridge;

import static com.caldelor.ylk.WebAndMapScreens.app;
import static com.caldelor.ylk.WebAndMapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.caldelor.ylk.R;
import com.caldelor.ylk.baidu.BaiduLocationService;
import com.caldelor.ylk.WebAndMapScreens;
import com.caldelor.ylk.presentation.view.activities.html.AddressHtmlActivity_;
import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;

/** window.WebAppInterface as a page calls it, hosted by the goods detail and address screens. */
@RunWith(RobolectricTestRunner.class)
public class WebJsBridgeTest {
    private static final String PAGE = "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId=g1";
    private DetailWebActivity_ detail;
    private WebJsBridge bridge;

    @Before
    public void openDetailPage() throws Exception {
        WebAndMapScreens.setUp();
        detail = Robolectric.buildActivity(DetailWebActivity_.class, DetailWebActivity_.intent(app()).url(PAGE).get()).setup().get();
        bridge = bridgeOf(detail);
    }

    @After
    public void tearDown() {
        WebAndMapScreens.tearDown();
    }

    static WebJsBridge bridgeOf(Activity screen) {
        WebView web = (WebView) screen.findViewById(R.id.webview_wv_main);
        return (WebJsBridge) shadowOf(web).getJavascriptInterface("WebAppInterface");
    }

    @Test
    public void pageAsksLoginThenReloadsWithTheUrlItGave() {
        bridge.setIntentUrl("http://mall.example/view/order/list.jsp");
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), request.intent.getComponent().getClassName());

        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class, request.intent).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals("http://mall.example/view/order/list.jsp", shadowOf((WebView) detail.findViewById(R.id.webview_wv_main)).getLastLoadedUrl());
        assertEquals(PreferenceUtil.getString(app(), "token") + "," + DeviceUtil.getImei(app()) + ",13800138000,1",
                bridge.getLoginInfos());
    }

    @Test
    public void pageOffTheAppsSitesGetsNoLoginOrDeviceDetails() throws Exception {
        PreferenceUtil.put(app(), "token", "t-1");
        assertTrue(bridge.getLoginInfos().startsWith("t-1,"));
        ((WebView) detail.findViewById(R.id.webview_wv_main)).loadUrl("http://tracker.test/page.html");
        FutureTask<String> fromPage = new FutureTask<>(bridge::getLoginInfos); // on the page's own thread
        new Thread(fromPage).start();
        waitFor(fromPage::isDone);
        assertEquals("", fromPage.get());
        assertEquals("", bridge.getDeviceInfo());
        assertEquals("", bridge.unique_info());
    }

    @Test
    public void lbsGivesTheFixWhenItsCityIsTheChosenOneElseTheChosenCity() {
        BaiduLocationService.getInstance(app()).getLocation();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceUtil.put(app(), "CITY_CODE", "440300");
        PreferenceUtil.put(app(), "choose_city", "深圳市");
        assertEquals("114.05,22.54,440300,深圳市", bridge.getLbs());
        PreferenceUtil.put(app(), "choose_city", "广州市");
        assertEquals("广州市", bridge.getLbs());
        assertTrue(bridge.unique_info().startsWith("IMEI=" + DeviceUtil.getImei(app()) + ";IMSI="));
        assertTrue(bridge.unique_info().contains(";STYLE=" + Build.MODEL + ";WIFIMAC="));
    }

    @Test
    public void pageLoginInfoIsSavedAndClearedOnlyAfterASuccessfulChange() {
        bridge.setLoginInfos("c", "mall.example", "/", "u-1", "13800138000", "pw");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u-1", bridge.getLoginUUID());
        bridge.modifySuccess("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u-1", bridge.getLoginUUID());
        bridge.modifySuccess("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", bridge.getLoginUUID());
        assertEquals("", PreferenceUtil.getString(app(), "cookie"));
    }

    @Test
    public void telephoneNumbersOpenTheDiallerOrSayWhyNot() {
        bridge.shopDetailTel("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无该商户电话", ShadowToast.getTextOfLatestToast());
        bridge.ServiceTel("4008001234");
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        bridge.shopDetailTel("075512345");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到拨打程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressBackStepsBackThenClosesAndOtherHostsIgnoreIt() {
        AddressHtmlActivity_ address = Robolectric.buildActivity(AddressHtmlActivity_.class,
                AddressHtmlActivity_.intent(app()).url("http://mall.example/view/address/list.jsp").get()).setup().get();
        WebJsBridge addressBridge = bridgeOf(address);
        shadowOf((WebView) address.findViewById(R.id.webview_wv_main)).setCanGoBack(true);
        addressBridge.addressBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(address.isFinishing());
        shadowOf((WebView) address.findViewById(R.id.webview_wv_main)).setCanGoBack(false);
        addressBridge.addressBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(address.isFinishing());

        bridge.addressBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        bridge.loginSuccess();
        assertTrue(detail.isFinishing());
    }
}
