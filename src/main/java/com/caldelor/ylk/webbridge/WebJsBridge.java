/*
 * Lets a WebView page, through methods marked @JavascriptInterface, read stored city, login and
 * device values and trigger app actions such as dialing, saving login data or closing the screen.
 * Most actions are wrapped in small Runnable tasks posted to one handler, and those tasks read the
 * bridge's package-private activity and fields. The methods returning the login string, uuid,
 * unique_info or device info first call isOwnPage, which needs setWebView to have been called;
 * otherwise they return empty strings.
 */
package com.caldelor.ylk.webbridge;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import java.util.concurrent.FutureTask;

/**
 * APP和WEB交互的桥梁
 */
public class WebJsBridge {

    public static final String TAG = LogUtil.makeTag(WebJsBridge.class, true);

    /** The app's own sites, as its screens load them; only their pages get login and device details. */
    private static final String[] OWN_SITES = {"mall.example", "shop.example", "mobile.example", "mb2c.example"};

    /**
     * title and shareUrl are filled by ShareData from the page and read by the app through
     * getTitle and getShare_url.
     */
    private String title;
    private String shareUrl;
    private String type;
    private String id;
    /**
     * Page-set flag, written by get_JS_finish or setIs and read by getIs; it stays 0 until a page
     * sets it.
     */
    private int is = 0;

    /**
     * Tied to the looper of the thread that constructs the bridge, so every task posted here runs
     * on that thread and the bridge must be built on a thread with a looper.
     */
    private Handler handler = new Handler();

    Activity activity;
    String imei;
    String imeiNumber;
    WebView webView;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
        // Device details load later on the handler, so imei and imeiNumber are null if a page asks
        // before that task runs.
        handler.post(new DeviceInfoLoader(this, activity));
    }

    /** The WebView this bridge is added to: the page it shows decides what the bridge hands out. */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Whether the page now shown is on one of the app's own sites; the WebView is asked on its thread. */
    boolean isOwnPage() {
        // With no WebView set, no page counts as the app's own.
        if (webView == null) {
            return false;
        }
        // WebView methods must be called on its own thread, so the URL read is wrapped in a task
        // whose result can be awaited.
        FutureTask<String> pageUrl = new FutureTask<String>(new PageUrlReader(webView));
        // Already on the main thread, the task runs inline; posting and then waiting here would
        // block the very thread the post needs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageUrl.run();
        } else {
            handler.post(pageUrl);
        }
        try {
            // get blocks until the handler has run the read; any exception from the read or the
            // parse falls to the catch and counts as not own.
            String host = Uri.parse(pageUrl.get()).getHost();
            for (String site : OWN_SITES) {
                // A host passes if it equals a listed site or ends with a dot plus it: for site S,
                // host m.S passes but xS does not, and a null host never passes.
                if (site.equals(host) || (host != null && host.endsWith("." + site))) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "页面地址读取失败", e);
        }
        return false;
    }

    @JavascriptInterface
    public void get_JS_finish(int num) {
        is = num;
    }

    @JavascriptInterface
    public void ShareData(String title, String share_url) {
        this.title = title;
        this.shareUrl = share_url;
    }

    @JavascriptInterface
    public String set_shopId() {
        return PreferenceUtil.getString(activity, "merchant_id");
    }

    @JavascriptInterface
    public String getLbs() {
        String lbsCityName = PreferenceUtil.getString(activity, "LBS_CITY", null);
        String cityName = PreferenceUtil.getString(activity, "choose_city", null);
        // If either city is missing, the chosen city name alone is returned.
        if(TextUtils.isEmpty(lbsCityName) || TextUtils.isEmpty(cityName)) {
            return PreferenceUtil.getString(activity, "choose_city");
        } else {
            if(lbsCityName.equals(cityName)) {
                // When both names match, the located position goes out as longitude,latitude,city
                // code,city; for example, city X gives "lon,lat,code,X".
                return PreferenceUtil.getFloat(activity, "LBS_LON") +","+ PreferenceUtil.getFloat(activity, "LBS_LAT") +","+ PreferenceUtil.getString(activity, "CITY_CODE", null)+","+ PreferenceUtil.getString(activity, "LBS_CITY");
            } else {
                // 以选择的切换城市为主
                return PreferenceUtil.getString(activity, "choose_city");
            }
        }
    }

    @JavascriptInterface
    public String getBannerCityName() {
        return PreferenceUtil.getString(activity, "choose_city", "");
    }

    @JavascriptInterface
    public String getLocationCity() {
        return PreferenceUtil.getString(activity, "LBS_CITY", "");
    }

    @JavascriptInterface
    public String set_goods_type() {
        return type;
    }

    @JavascriptInterface
    public void setLoginInfos(final String cookie, final String cookie_domain, final String cookie_path, final String uuid, final String username, final String password) {
        // Stored later on the handler thread, so a page reading the values straight afterwards may
        // still see the old ones.
        handler.post(new SaveLoginInfo(this, cookie, cookie_domain, cookie_path, uuid, username, password));
    }

    /**
     * 登录信息：
     * 1.token。2.IMEI 3.用户名。4.用户id
     * @return 登录信息
     */
    @JavascriptInterface
    public String getLoginInfos() {
        if (!isOwnPage()) {
            return "";
        }
        // Joined with commas as token, IMEI, username, user id, e.g. "t,123,u,9"; if the device
        // loader has not run yet, the IMEI slot reads "null".
        String loginInfo = PreferenceUtil.getString(activity, "token")+","+imeiNumber +","+ PreferenceUtil.getString(activity, "username") +","+PreferenceUtil.getString(activity, "user_id");
        return loginInfo;
    }

    @JavascriptInterface
    public void setIntentUrl(String url) {
        // Login state is prepared before the login screen opens; the page's url travels with it,
        // and the result returns to the activity under request code 10001.
        LoginUtil.prepareLogin(activity);
        LoginActivity_.intent(activity)
                .intentUrl(url)
                .startForResult(10001);
    }

    @JavascriptInterface
    public void shopDetailTel(final String tel) {
        handler.post(new DialShopTel(this, tel));
    }


    @JavascriptInterface
    public void ServiceTel(final String tel) {
        handler.post(new DialServiceTel(this, tel));
    }

    @JavascriptInterface
    public void loginSuccess() {
        activity.finish();
    }

    @JavascriptInterface
    public void backToCenter() {
        activity.finish();
    }

    @JavascriptInterface
    public String unique_info() {
        // Returns the full IMEI/IMSI/style/MAC string built by DeviceInfoLoader, or an empty
        // string for pages off the app's sites.
        if (!isOwnPage()) {
            return "";
        }
        return imei;
    }

    @JavascriptInterface
    public String getLoginUUID() {
        if (!isOwnPage()) {
            return "";
        }
        return PreferenceUtil.getString(activity, "uuid");
    }



    @JavascriptInterface
    public void modifySuccess(String code) {
        // Only code "1" has an effect; ClearLoginInfo decides that on the handler thread.
        handler.post(new ClearLoginInfo(this, code));
    }

    @JavascriptInterface
    public void toast(final String message) {
        handler.post(new ShowToast(this, message));
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_url() {
        return shareUrl;
    }

    public void setShare_url(String share_url) {
        this.shareUrl = share_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs() {
        return is;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    @JavascriptInterface
    public void setIs(int num) {
        is = num;
    }

    /**
     * 得到设备信息
     * @return WIFI MAC地址、路由器MAC地址、设备唯一码、商户ID
     */
    @JavascriptInterface
    public String getDeviceInfo(){
        if (!isOwnPage()) {
            return "";
        }
        // Reads from the application object rather than the activity; uuid here is the raw IMEI,
        // not the unique_info string.
        Application app = ZnkeApplication.getInstance();
        String wifiMac = NetworkUtil.getWifiMac(app);
        // An unset router MAC or merchant id becomes an empty field, e.g. "mac,,imei," still has
        // four comma-separated fields.
        String routerMac = PreferenceUtil.getString(ZnkeApplication.getInstance(), "router_mac", "");
        String uuid = DeviceUtil.getImei(app); //设备唯一码
        String lastMerchantId = PreferenceUtil.getString(app, "merchant_id", ""); //最后选中的商户ID
        return wifiMac + "," + routerMac + "," + uuid + "," + lastMerchantId;
    }

    /**
     * 地址页点击返回按钮
     */
    @JavascriptInterface
    public void addressBack() {
        handler.post(new AddressBackTask(this));
    }

}
