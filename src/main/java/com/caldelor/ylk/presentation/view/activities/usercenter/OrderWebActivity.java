/*
 * Shows the order pages in a WebView with JavaScript on and a WebJsBridge exposed as
 * "WebAppInterface". On a failed load, OrderWebViewClient swaps the web view for errorLayout, and
 * retry swaps them back. The chrome and view clients both put the page title on the toolbar. Back
 * navigation from the toolbar or the system key walks the web history before closing the screen.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

public class OrderWebActivity extends BaseActivity {
    Toolbar toolbar;
    WebView webView;
    LinearLayout errorLayout;

    private WebJsBridge jsInterface;
    private String orderUrl = "http://shop.example/view/order/order.jsp";

    @Override
    public void initPresenter() {
        // Must exist before initWebView, which registers it and hands it the web view.
        jsInterface = new WebJsBridge(this);
    }

    public void initView() {
        setupToolbar();
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from another activity, so the page is
        // fetched again each time.
        webView.reload();
    }

    private void setupToolbar() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.setNavigationOnClickListener(new OrderWebBackListener(this));
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The cache is bypassed, so every load and reload goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");
        jsInterface.setWebView(webView);
        webView.setWebChromeClient(new OrderWebChromeClient(this));
        webView.setWebViewClient(new OrderWebViewClient(this, this, this));
        webView.loadUrl(orderUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 10001 that carries data loads a page. The "extra_url"
        // value is appended to the site's base address.
        if (Activity.RESULT_OK == resultCode && 10001 == requestCode && null != data) {
            String params = data.getStringExtra("extra_url");
            webView.loadUrl("http://shop.example" + params);
        }
    }

    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void retry() {
        // With no network, only a toast is shown and the error layout stays visible.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请检查网络");
        } else {
            errorLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    // 网页可后退时后退，否则关闭界面
    public void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
