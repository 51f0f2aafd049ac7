package com.caldelor.ylk.presentation.view.widgets;

import static com.caldelor.ylk.WebAndMapScreens.app;
import static com.caldelor.ylk.WebAndMapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.caldelor.ylk.WebAndMapScreens;
import com.caldelor.ylk.presentation.view.activities.html.FirmOrderHtmlActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.AllOrderActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** znke:// links tapped in a web page, as the page's WebView hands them to the app's client. */
@RunWith(RobolectricTestRunner.class)
public class ZnkeWebViewClientTest {
    private FirmOrderHtmlActivity_ host;
    private WebView web;

    @Before
    public void openConfirmOrderPage() throws Exception {
        WebAndMapScreens.setUp();
        host = Robolectric.buildActivity(FirmOrderHtmlActivity_.class,
                FirmOrderHtmlActivity_.intent(app()).url("http://mall.example/view/order/confirm_order.jsp").get()).setup().get();
        web = (WebView) host.findViewById(com.caldelor.ylk.R.id.webview_wv_main);
    }

    @After
    public void tearDown() {
        WebAndMapScreens.tearDown();
    }

    private Intent tap(String link) {
        assertTrue(link, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        return shadowOf(host).getNextStartedActivity();
    }

    private void assertOpens(String link, String screen, String... extras) {
        Intent intent = tap(link);
        assertEquals(link, "com.caldelor.ylk." + screen, intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(link, extras[i + 1], String.valueOf(intent.getExtras().get(extras[i])));
        }
    }

    @Test
    public void eachActionOpensItsScreenWithItsExtras() {
        String detail = "presentation.view.activities.html.DetailWebActivity_";
        assertOpens("znke://searchList?searchContent=%E8%80%B3%E6%9C%BA&categoryId=5",
                "presentation.view.activities.goods.GoodsListActivity_",
                "extra_key", "耳机", "extra_category_id", "5", "extra_path", "1|5");
        assertOpens("znke://mapNav?lon=114.05&lat=22.54", "baidu.LocationActivity_",
                "latitude", "22.54", "longitude", "114.05");
        assertOpens("znke://enterShop?shopId=1", "presentation.view.activities.merchant.ShopHomeActivity_", "id", "1");
        assertOpens("znke://applyRefund?orderId=o1&total=99.00", "presentation.view.activities.usercenter.RefundActivity_",
                "orderId", "o1", "money", "99.00");
        assertOpens("znke://toShopGoodsList?shopId=2", "presentation.view.activities.merchant.MerchantGoodsListActivity_",
                "extra_shop_id", "2");
        assertOpens("znke://shopDetail?fashionId=g1", detail,
                "extra_detail", "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId=g1", "extra_id", "g1");
        assertOpens("znke://isFake?url=%2Fview%2Fgoods%2Fshangpinxiangqing.jsp%3FfashionId%3Dg2", detail,
                "extra_detail", "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId=g2");
        assertOpens("znke://toMore?url=/view/goods/more.jsp", detail, "extra_detail", "http://mall.example/view/goods/more.jsp");
        // The action is the link's own name, not a word inside a value, and an encoded & stays in its value.
        assertOpens("znke://toMore?url=/view/goods/share.jsp", detail, "extra_detail", "http://mall.example/view/goods/share.jsp");
        assertOpens("znke://searchList?searchContent=A%26B&categoryId=5",
                "presentation.view.activities.goods.GoodsListActivity_", "extra_key", "A&B");
        assertOpens("znke://afterSaleService?url=/view/order/service.jsp", detail,
                "extra_detail", "http://mall.example/view/order/service.jsp");
        assertOpens("znke://toYouHui?url=/view/activity/youhui.jsp", detail,
                "extra_detail", "http://mall.example/view/activity/youhui.jsp");
        assertOpens("znke://indexActivityDetail?activityId=7", detail,
                "extra_detail", "http://mall.example/view/activity/activity_goods_list.jsp?activityId=7");
        assertOpens("znke://confirmOrder?param=%7B%22id%22%3A1%7D", "presentation.view.activities.html.FirmOrderHtmlActivity_",
                "loadUrl", "http://mall.example/view/order/confirm_order.jsp?param=%7B%22id%22%3A1%7D");
        assertOpens("znke://addressList?url=/view/address/list.jsp", "presentation.view.activities.html.AddressHtmlActivity_",
                "loadUrl", "http://mall.example/view/address/list.jsp");
        assertOpens("znke://toPay?url=http%3A%2F%2Fpay.example%2Fpay.jsp%3Forder%3D1",
                "presentation.view.activities.html.PayHtmlActivity_", "loadUrl", "http://pay.example/pay.jsp?order=1");
        assertOpens("znke://toHomePage", "presentation.view.activities.MainActivity_", "index", "0");
    }

    @Test
    public void shareAndCallGoToTheSystemWhileOtherLinksAreLeftToThePage() {
        Intent share = tap("znke://share?title=Phone&url=http://mall.example/g.jsp?fashionId&thumbImg=http://img/1.png&fashionId=g1");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Phone http://mall.example/g.jsp?fashionId=g1",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Intent dial = tap("znke://shopDetailTel?tel=075512345");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075512345", dial.getDataString());
        assertNull(tap("znke://shopDetailTel?tel="));
        assertEquals("暂无该商户电话", ShadowToast.getTextOfLatestToast());

        assertNull(tap("znke://salePlaceMap?shopId=1"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "znke://unknownAction"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mall.example/view/cart.jsp"));
    }

    @Test
    public void toAllOrderSyncsTheOrderThenOpensOrders() {
        assertNull(tap("znke://toAllOrder?orderGroupNum=G1"));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(AllOrderActivity_.class.getName(), orders.getComponent().getClassName());
        assertTrue((orders.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(host.isFinishing());
    }

    @Test
    public void toAllOrderOpensOrdersEvenWhenTheSyncFails() {
        System.setProperty("ylk.server", "http://127.0.0.1:9");
        assertNull(tap("znke://toAllOrder?orderGroupNum=G1"));
        waitFor(() -> host.isFinishing());
        assertEquals(AllOrderActivity_.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
