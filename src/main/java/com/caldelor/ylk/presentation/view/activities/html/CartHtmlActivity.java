/*
 * Shows the shopping cart web page in a WebView with a toolbar, pull-to-refresh and an error view.
 * onCreate builds the JavaScript bridge, and setup must run afterwards, once the view fields are
 * set, because setupWebView registers that bridge and every setup step dereferences the views.
 * CartWebViewClient keeps url on the last page started and swaps the refresh layout for errorView
 * on a load error; retryLoad swaps them back. Back navigation walks the WebView history before
 * finishing.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

public class CartHtmlActivity extends BaseActivity{

    Toolbar toolbar;
    WebView webView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout errorView;

    /**
     * Starts as the cart page and is overwritten by CartWebViewClient on each page start, so
     * pull-to-refresh reloads the latest page rather than the cart.
     */
    String url = "http://mall.shop.example/view/cart.jsp";

    private WebJsBridge jsInterface;

    @Override
    public void initPresenter() {

    }

    public void setup() {
        setupToolbar();
        setupWebView();
        setupSwipeRefresh();
    }

    /**
     * Reloads the current page each time the activity comes back to the foreground, for example
     * after the activity started for request 10001 returns.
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
        swipeRefresh.setOnRefreshListener(new CartRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        jsInterface = new WebJsBridge(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10001 is handled, and its "extra_url" string
        // replaces the current page. A null data intent is ignored.
        if (RESULT_OK ==resultCode && 10001 ==requestCode){
            if (data==null){
                return;
            }
            String url=data.getStringExtra("extra_url");
            webView.loadUrl(url);

        }
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void setupWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge under the name WebAppInterface, which works only because
        // JavaScript was enabled on the line before.
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");
        jsInterface.setWebView(webView);
        webView.setWebViewClient(new CartWebViewClient(this, this, this));
        webView.setWebChromeClient(new CartChromeClient(this));
        webView.loadUrl(url);
    }

    public void setupToolbar(){
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.toolbar_ic_back_white);
        toolbar.setNavigationOnClickListener(new CartNavClickListener(this));
    }

    /**
     * While no network is available, this only shows a toast and leaves the error view up.
     * Otherwise it restores the refresh layout and reloads.
     */
    public void retryLoad() {
        if (NetworkUtil.isNetworkAvailable(this) == false) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请检查网络");
        } else {
            errorView.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
            webView.reload();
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
}
