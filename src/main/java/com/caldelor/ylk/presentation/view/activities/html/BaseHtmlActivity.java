/*
 * Base web-page screen whose toolbar, WebView, refresh and error view fields are assigned by a
 * subclass before it calls setUpViews. setUpViews styles the toolbar and configures the WebView
 * with JavaScript, no cache and a JS bridge. It then attaches clients that keep currentUrl, the
 * title and the error state up to date, and loads loadUrl. Back navigation steps through WebView
 * history before finishing. reloadPage swaps the error view back for the page only when a network
 * is available.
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

public class BaseHtmlActivity extends BaseActivity {

    public static final String              TAG = LogUtil.makeLogTag(BaseHtmlActivity.class, true);
    /**
     * Created in onCreate, so onCreate must run before setUpWebView registers it with the WebView.
     */
    private WebJsBridge                     jsBridge;

    Toolbar mToolbar;
    WebView mWebView;
    SwipeRefreshLayout refreshLayout;
    LinearLayout errorLayout;
    String loadUrl;
    /**
     * Set by HtmlWebViewClient.onPageFinished, so it holds the last fully loaded page, which
     * pull-to-refresh loads again.
     */
    String                                  currentUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsBridge = new WebJsBridge(this);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * All four view fields must be assigned before this runs, since each setup step dereferences
     * them.
     */
    public void setUpViews(){
        setUpToolbar();
        setUpWebView();
        setUpRefresh();
    }

    public void setUpRefresh(){
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new HtmlRefreshListener(this));
    }

    @SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" })
    public void setUpWebView(){
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes jsBridge to page scripts as WebAppInterface; this only works because JavaScript
        // is enabled above.
        mWebView.addJavascriptInterface(jsBridge, "WebAppInterface");
        jsBridge.setWebView(mWebView);
        mWebView.setWebViewClient(new HtmlWebViewClient(this,this,this));
        mWebView.setWebChromeClient(new HtmlChromeClient(this));
        // Loading starts only after both clients are attached, so the first page's title, URL and
        // error callbacks are all handled.
        mWebView.loadUrl(loadUrl);
    }

    public void setUpToolbar(){
        mToolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        mToolbar.setNavigationIcon(R.drawable.ic_back_24dp);
        mToolbar.setNavigationOnClickListener(new HtmlBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Hardware back steps one page back in WebView history and closes the screen only when
        // there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
        else {
            finish();
        }
    }

    public void reloadPage() {
        // Without a network, the error view stays visible and only a toast is shown.
        boolean reachable = NetworkUtil.isNetworkAvailable(ZnkeApplication.getInstance());

        if (!reachable) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请检查网络");
        }
        else {
            // Undoes what HtmlWebViewClient.onReceivedError did, then reloads the current page.
            errorLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            mWebView.reload();
        }
    }

    /**
     * Same back-then-finish rule as onBackPressed, callable directly.
     */
    public void goBackOrFinish(){
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
        else {
            finish();
        }
    }

}
