/*
 * Shows a web page from its url field in a WebView with a toolbar whose menu changes per page,
 * plus an error view. onCreate builds the JavaScript bridge, and setup must run afterwards, once
 * the view fields are set, because setupWebView registers it. DetailWebViewClient keeps url
 * current, shows the cart menu through showMenu on product detail pages, and hides the WebView on
 * a load error until retryLoad restores it. The cart menu click and a successful login for request
 * 102 both lead to the cart activity.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

public class DetailWebActivity extends BaseActivity {
    public static final String TAG = LogUtil.getTag(DetailWebActivity.class, true);

    Toolbar toolbar;
    WebView webView;
    LinearLayout errorView;

    /**
     * The first page loaded by setupWebView; DetailWebViewClient overwrites it on each page start.
     */
    String url;
    String id;

    private WebJsBridge jsInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsInterface = new WebJsBridge(this);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Reloads the current page each time the activity returns to the foreground, including after
     * the login or cart screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.reload();
    }

    public void setup() {
        setupToolbar();
        setupWebView();
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");
        jsInterface.setWebView(webView);
        webView.setWebChromeClient(new DetailChromeClient(this));
        webView.setWebViewClient(new DetailWebViewClient(this, this, this));
        webView.loadUrl(url);
    }

    public void setupToolbar() {
        toolbar.setTitleTextColor(getResources().getColor(R.color.light));
        toolbar.setNavigationIcon(R.mipmap.toolbar_ic_back_white);
        toolbar.setNavigationOnClickListener(new DetailNavClickListener(this));
        // The menu listener is set once here, while the menu items themselves are inflated per
        // page by showMenu.
        toolbar.setOnMenuItemClickListener(new DetailMenuItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 loads the returned "extra_url" and ignores a null data intent.
        if (requestCode == 10001 && Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            String url = data.getStringExtra("extra_url");
            webView.loadUrl(url);
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // back from the login started by the cart menu item
            CartHtmlActivity_.intent(this).start();
        }
    }

    /**
     * Clears before inflating, because inflating adds items to the existing menu and repeated page
     * loads would otherwise stack duplicate items.
     */
    public void showMenu(int menuRes) {
        if (toolbar.getMenu() != null) {
            toolbar.getMenu().clear();
        }
        toolbar.inflateMenu(menuRes);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Checks connectivity against the application context. Without a network, only a toast appears
     * and the error view stays. Otherwise the WebView is shown again and reloaded.
     */
    public void retryLoad() {
        if (!NetworkUtil.isNetworkAvailable(ZnkeApplication.getInstance())) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请检查网络");
        } else {
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }
}
