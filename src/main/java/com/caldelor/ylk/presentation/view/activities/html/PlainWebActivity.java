/*
 * Shows a web page from its url field in a WebView with a toolbar, pull-to-refresh and an error
 * view, with caching turned off. onCreate builds the JavaScript bridge, and setup must come later,
 * once the view fields are set, since setupWebView registers it. PlainWebViewClient records each
 * finished page in currentUrl, which pull-to-refresh reloads, and swaps the refresh layout for
 * errorView on a load error until retryLoad swaps them back. Both the back key and the toolbar
 * arrow close the screen instead of walking web history.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

public class PlainWebActivity extends BaseActivity {
    public static final String TAG = LogUtil.getTag(PlainWebActivity.class, true);

    Toolbar toolbar;
    WebView webView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout errorView;

    /**
     * url is the first page, loaded once by setupWebView; currentUrl follows finished pages and is
     * what refresh reloads.
     */
    String url;
    String currentUrl;

    private WebJsBridge jsInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsInterface = new WebJsBridge(this);
    }

    @Override
    public void initPresenter() {

    }

    public void setup() {
        setupToolbar();
        setupWebView();
        setupSwipeRefresh();
    }

    /**
     * Reloads the current page on every return to the foreground; with caching off, this fetches
     * it again from the network.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.reload();
    }

    public void setupSwipeRefresh(){
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefresh.setOnRefreshListener(new PlainRefreshListener(this));
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load, including the onResume reload, fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");
        jsInterface.setWebView(webView);
        webView.setWebViewClient(new PlainWebViewClient(this, this, this));
        webView.setWebChromeClient(new PlainChromeClient(this));
        webView.loadUrl(url);
    }

    public void setupToolbar() {
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.toolbar_ic_back_white);
        toolbar.setNavigationOnClickListener(new PlainNavClickListener(this));

    }

    /**
     * Finishes at once even if the WebView has history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * While no network is available, this only shows a toast and the error view stays. Otherwise
     * it restores the refresh layout and reloads.
     */
    public void retryLoad() {
        if (!NetworkUtil.isNetworkAvailable(ZnkeApplication.getInstance())) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请检查网络");
        } else {
            errorView.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

}
