/*
 * Shows the shopping cart as a web page in a WebView, with pull-down reload and an error layout
 * offering a retry. onCreate creates the JavaScript bridge and registers this fragment with the
 * host activity for activity results and back presses. init, called once the views exist,
 * configures the WebView and the refresh control. A result with request code 10001 opens a
 * returned page path in the cart view, while any cancelled result reopens the main screen with
 * index 0. A cancel also marks returnedFromMain, so the next time the fragment is shown it skips
 * its cart reload once. onBackPressed walks the web history before the activity handles back
 * itself.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.presentation.activityresult.ActivityResultListener;
import com.caldelor.ylk.presentation.activityresult.BackPressHandler;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.MainActivityBase;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

public class CartsFragment extends Fragment implements ActivityResultListener, BackPressHandler {

    WebView webView;

    LinearLayout errorLayout;

    SwipeRefreshLayout refreshLayout;

    private WebJsBridge webAppInterface;
    /**
     * Set when a cancelled result arrives; onHiddenChanged consumes it to skip exactly one cart
     * reload.
     */
    private boolean returnedFromMain;
    String cartUrl = "http://mall.example/view/cart.jsp";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainActivityBase right after this, so the fragment can only live in
        // such an activity; any other host throws ClassCastException.
        webAppInterface = new WebJsBridge(getActivity());
        ((MainActivityBase) getActivity()).setRefreshResultListener(this);
        ((MainActivityBase) getActivity()).setCartBackHandler(this);
    }

    public void init() {
        setupWebView();
        setupRefresh();
    }

    public void setupRefresh() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new CartsRefreshListener(this));
    }


    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the page to reach the bridge. The bridge is exposed to
        // page scripts under the name WebAppInterface and is also given the WebView reference.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webView.addJavascriptInterface(webAppInterface, "WebAppInterface");
        webAppInterface.setWebView(webView);
        webView.loadUrl(cartUrl);
        webView.setWebViewClient(new CartsWebViewClient(this, getActivity(), getActivity()));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the returned page path is opened in the cart view
        if (requestCode == 10001) {
            // Only a successful result that carries data opens a page. The extra_url path is
            // appended directly to the mall host, so it should begin with "/".
            if (resultCode == Activity.RESULT_OK && data != null) {
                String url = data.getStringExtra("extra_url");
                webView.loadUrl("http://mall.example" + url);

            }
        }
        // This check runs for every request code, including 10001.
        if (resultCode == Activity.RESULT_CANCELED) {
            returnedFromMain = true;

            MainActivity_.intent(getActivity()).extra("index", 0).start();

        }

    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the WebView has no history, so the caller handles back itself.
        boolean backHandled = false;
        if (webView.canGoBack()) {
            //点击返回按钮的时候判断有没有上一页
            webView.goBack(); // goBack()表示返回webView的上一页面
            backHandled = true;
        }
        return backHandled;
    }

    public void reloadPage() {
        // When offline, only a toast is shown and the current layout stays. When online, the error
        // layout is hidden and the current page is reloaded.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请检查网络");
        }else {
            errorLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible, the cart page is reloaded, except once right
        // after a cancelled result.
        if (!hidden) {
            if (returnedFromMain) {

                returnedFromMain = false;

            } else {
                webView.loadUrl("http://mall.example/view/cart.jsp");
            }

        }

    }


}
