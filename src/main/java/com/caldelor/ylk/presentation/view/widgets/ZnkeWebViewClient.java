package com.caldelor.ylk.presentation.view.widgets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.caldelor.ylk.R;
import com.caldelor.ylk.baidu.LocationActivity_;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.goods.GoodsListActivity_;
import com.caldelor.ylk.presentation.view.activities.html.AddressHtmlActivity_;
import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;
import com.caldelor.ylk.presentation.view.activities.html.FirmOrderHtmlActivity_;
import com.caldelor.ylk.presentation.view.activities.html.PayHtmlActivity_;
import com.caldelor.ylk.presentation.view.activities.merchant.MerchantGoodsListActivity_;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.AllOrderActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.RefundActivity_;
import com.caldelor.ylk.util.LogUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ZnkeWebViewClient extends WebViewClient {
    public static final String logTag = LogUtil.getTag(ZnkeWebViewClient.class,
            true);

    private Context context;
    /**
     * context starts the activity builders and a toast; activity is used where the host itself
     * matters: dialing, finishing and the instanceof checks in returnToOrders.
     */
    private Activity activity;

    public ZnkeWebViewClient(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself. URLs that handleUrl
        // declines fall to the default WebViewClient behaviour, so ordinary pages still load in
        // place.
        return (this.handleUrl(url) ? true : super.shouldOverrideUrlLoading(
                view, url));
    }

    public boolean handleUrl(String url) {
        boolean handled = false;
        if (!TextUtils.isEmpty(url) && url.startsWith("znke://")) {
            handled = true;
            LogUtil.debug(logTag, "url = " + url);
            if (isAction(url, "searchList")) {
                openSearchList(url);
            } else if (isAction(url, "searchShopList")) {
                openSearchShopList(url);
            } else if (isAction(url, "mapNav")) {
                openMapNav(url);
            } else if (isAction(url, "enterShop")) {
                openShop(url);
            } else if (isAction(url, "salePlaceMap")) {
                openSalePlaceMap(url);
            } else if (isAction(url, "share")) {
                openShare(url);
            } else if (isAction(url, "saleConsultCall")) {
                openSaleConsultCall(url);
            } else if (isAction(url, "saleConsultScene")) {
                openSaleConsultScene(url);
            } else if (isAction(url, "applyRefund")) {
                openApplyRefund(url);
            } else if (isAction(url, "shopDetailTel")) {
                callShopTel(url);
            } else if (isAction(url, "shopDetailAttention")) {
                openShopAttention(url);
            } else if (isAction(url, "toShopGoodsList")) {
                openShopGoodsList(url);
            } else if (isAction(url, "shopDetail")) {
                openShopDetail(url);
            } else if (isAction(url, "isFake")) {
                openFakeDetail(url);
            } else if (isAction(url, "confirmOrder")) {
                openConfirmOrder(url);
            } else if (isAction(url, "toMore")) {
                openMore(url);
            } else if (isAction(url, "afterSaleService")) {
                openAfterSale(url);
            } else if (isAction(url, "indexActivityDetail")) {
                openActivityDetail(url);
            } else if (isAction(url, "addressList")) {
                openAddressList(url);
            } else if (isAction(url, "toPay")) {
                openPay(url);
            } else if (isAction(url, "toAllOrder")) {
                openAllOrder(url);
            } else if (isAction(url, "toHomePage")) {
                openHomePage(url);
            } else if (isAction(url, "toYouHui")) {
                openYouHui(url);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    private boolean isAction(String url, String action) {
        // This is a prefix test only; the rest of the URL, including the separator after the
        // action, is not checked here.
        return url.startsWith("znke://" + action);
    }

    private void openYouHui(String murl) {
        Map<String, String> params = parseParams("toYouHui", murl);
        String url = params.get("url");
        // The url value is a path appended to the mall host, so /view/a.jsp becomes the host
        // followed by /view/a.jsp. If the key is absent, string concatenation appends the text
        // null.
        DetailWebActivity_.intent(context)
                .url("http://mall.example" + url)
                .title("").start();
    }

    private void openHomePage(String murl) {
        // Ignores its argument and opens MainActivity_ with the index extra set to 0.
        MainActivity_.createIntent(context).extra("index", 0).start();
    }

    private void openAllOrder(String murl) {
        Map<String, String> params = parseParams("toAllOrder", murl);
        String orderGroupNum = params.get("orderGroupNum");
        // The error listener is passed before the success listener. Both end in returnToOrders, so
        // the page is left whether the sync fails or succeeds.
        ApiClient.getInstance(context).syncOrderNotification(orderGroupNum,
                new WebErrorListener(this), new WebResponseListener(this));
    }

    /**
     * Acts only for two hosts. From the confirm-order page it opens the order list and also
     * finishes the host; from the pay page it opens the list without finishing it; any other host
     * does nothing. FLAG_ACTIVITY_CLEAR_TOP closes activities stacked above an existing order list
     * instead of stacking a new one on top.
     */
    public void returnToOrders() {
        if (activity instanceof FirmOrderHtmlActivity_) {
            AllOrderActivity_.newIntentBuilder(context)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            activity.finish();
        } else if (activity instanceof PayHtmlActivity_) {
            AllOrderActivity_.newIntentBuilder(context)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        }
    }

    private void openPay(String murl) {
        int index = murl.indexOf("=");
        String url = URLDecoder.decode(murl.substring(index + 1));
        PayHtmlActivity_.intent(context).url(url).start();
    }

    private void openActivityDetail(String murl) {
        Map<String, String> params = parseParams("indexActivityDetail", murl);
        String activityId = params.get("activityId");
        String url = "http://mall.example/view/activity/activity_goods_list.jsp?activityId="
                + activityId;
        DetailWebActivity_.intent(context).url(url).title("").start();
    }

    public void openSearchList(String murl) {
        Map<String, String> params = parseParams("searchList", murl);
        String keyword = params.get("searchContent");
        String categoryId = params.get("categoryId");
        // The path is 1| followed by the category id, so categoryId 12 gives 1|12. A URL without
        // categoryId passes null as the id and 1|null as the path.
        GoodsListActivity_.intentBuilder(context).keyword(keyword)
                .path("1|" + categoryId).categoryId(categoryId).start();
    }

    public void openSearchShopList(String murl) {

    }

    public void openMapNav(String murl) {
        Map<String, String> params = parseParams("mapNav", murl);
        String log = params.get("lon");
        String lat = params.get("lat");
        // lon goes to longitude and lat to latitude, both still as the strings read from the URL.
        LocationActivity_.createLocationHelper(context).latitude(lat)
                .longitude(log).start();
    }

    public void openShop(String murl) {
        Map<String, String> params = parseParams("enterShop", murl);
        String shopId = params.get("shopId");
        ShopHomeActivity_.intentBuilder(context).shopId(shopId).start();
    }

    public void openShare(String murl) {
        Map<String, String> params = parseParams("share", murl);
        // title becomes the share text, url and fashionId make up the link, and thumbImg is the
        // image.
        showShareDialog(params.get("title"), params.get("url"),
                params.get("thumbImg"), params.get("fashionId"));
    }

    public void openSalePlaceMap(String murl) {

    }

    public void openSaleConsultCall(String murl) {

    }

    public void openSaleConsultScene(String murl) {

    }

    private void openApplyRefund(String url) {
        Map<String, String> params = parseParams("applyRefund", url);
        String orderId = params.get("orderId");
        String total = params.get("total");
        RefundActivity_.createIntent(context).orderId(orderId).total(total)
                .start();
    }

    private void callShopTel(String uri) {
        // TextUtils.isEmpty covers both a missing tel key and an empty value. Either case shows a
        // short toast and returns before any intent is built.
        if (TextUtils.isEmpty(parseParams("shopDetailTel", uri).get("tel"))) {
            Toast.makeText(ZnkeApplication.getInstance(), "暂无该商户电话",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Map<String, String> params = parseParams("shopDetailTel", uri);
            String tel = params.get("tel");
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user. If no app can take it, the catch logs the error and shows a toast
            // instead of crashing.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                    + tel));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            LogUtil.error("ZnkeWebViewObserver",
                    "ActivityNotFoundException :", anf);
            Toast.makeText(context, "未找到拨打程序", Toast.LENGTH_SHORT).show();
        }
    }

    private void openShopAttention(String uri) {

    }

    private void openShopGoodsList(String uri) {
        Map<String, String> params = parseParams("toShopGoodsList", uri);
        String shopId = params.get("shopId");
        MerchantGoodsListActivity_.intentBuilder(context).shopId(shopId)
                .start();
    }

    private void openShopDetail(String uri) {
        Map<String, String> params = parseParams("shopDetail", uri);
        String fashionId = params.get("fashionId");
        // Nothing opens without a fashionId. When one is present it is both the query value and
        // the page title.
        if (!TextUtils.isEmpty(fashionId)) {
            String url = "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId="
                    + fashionId;
            DetailWebActivity_.intent(context).url(url).title(fashionId)
                    .start();
        }
    }

    private void openFakeDetail(String uri) {
        Map<String, String> params = parseParams("isFake", uri);
        String url = params.get("url");
        String targetUrl = "http://mall.example" + url;
        DetailWebActivity_.intent(context).url(targetUrl).title("").start();
    }

    private void openConfirmOrder(String uri) {
        Map<String, String> params = parseParams("confirmOrder", uri);
        String param = params.get("param");
        // parseParams has already decoded the value, so it is encoded again to travel as one query
        // value; without this a + or & inside it would split or change the target query. The param
        // key must be present for the encoding step.
        param = URLEncoder.encode(param);
        String url = "http://mall.example/view/order/confirm_order.jsp?param="
                + param;
        FirmOrderHtmlActivity_.intent(context).url(url).start();
    }

    private void openAddressList(String uri) {
        Map<String, String> params = parseParams("addressList", uri);
        String url = params.get("url");
        String targetUrl = "http://mall.example" + url;
        // Uses the same host-plus-path rule as toYouHui, but opens the address page instead of the
        // detail page.
        AddressHtmlActivity_.intent(context).url(targetUrl).start();
    }

    private void openMore(String uri) {
        Map<String, String> params = parseParams("toMore", uri);
        String url = params.get("url");
        String targetUrl = "http://mall.example" + url;
        DetailWebActivity_.intent(context).url(targetUrl).title("").start();
    }

    private void openAfterSale(String uri) {
        Map<String, String> params = parseParams("afterSaleService", uri);
        String url = params.get("url");
        String targetUrl = "http://mall.example" + url;
        DetailWebActivity_.intent(context).url(targetUrl).title("").start();
    }

    public Map<String, String> parseParams(String action, String uri) {
        Map<String, String> params = new HashMap<String, String>();

        String paramString = uri.substring(("znke://").length()
                + action.length() + 1);
        if (paramString.contains("&")) {
            String[] param = paramString.split("&");
            for (int i = 0; i < param.length; i++) {
                // Each pair splits on its first '=' only, so values may contain '='; a pair
                // without '=' maps its key to an empty string. Both sides are URL-decoded, which
                // also turns + into a space. A repeated key keeps its last value, and a missing
                // key reads as null from the map.
                String[] keyValue = param[i].split("=", 2);
                params.put(URLDecoder.decode(keyValue[0]),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1]) : "");
            }
        } else {
            String[] keyValue = paramString.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0]),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1]) : "");
        }

        return params;
    }

    private void showShareDialog(String text, String url, String imageUrl, String fashionId) {
        // The SDK is initialised on each call, before the share panel is built.
        ShareSDK.initSDK(context);
        // Each link set below is url + "=" + fashionId, so url p?id with fashionId 7 gives p?id=7.
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.setDialogMode();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(context.getString(R.string.share));
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url + "=" + fashionId);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        // imageUrl网络图片可用url字段，本地图片使用文件路径sdcard中的路径
        oks.setImageUrl(imageUrl);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url + "=" + fashionId);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(context.getString(R.string.share));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url + "=" + fashionId);
        // 启动分享GUI
        oks.show(context);
    }
}
