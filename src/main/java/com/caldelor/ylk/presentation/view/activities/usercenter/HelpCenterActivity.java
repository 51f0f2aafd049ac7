/*
 * Hosts a help page in a WebView with JavaScript enabled and a bridge registered as
 * "WebAppInterface". initPresenter creates the bridge; setupWebView registers it and hands it the
 * WebView before loading the remote page. HelpCenterWebViewClient sets the toolbar title from each
 * loaded page and swaps the WebView for errorLayout on a load error; reloadPage swaps them back.
 * The back press and the toolbar arrow both step back through WebView history before finishing.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity  {

    Toolbar toolbar;
    WebView webView;
    LinearLayout errorLayout;

    private WebJsBridge jsInterface;

    @Override
    public void initPresenter() {


        // Must run before setupWebView, which registers this bridge and calls setWebView on it.
        jsInterface = new WebJsBridge(this);
    }



    public void initViews() {
        setupToolbar();
        setupWebView();
    }

    private void setupToolbar() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new HelpCenterBackClickListener(this));
    }

    @SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" })
    public void setupWebView() {

        //设置是否启用JS，默认不启用，若需要使用JavaScrip则设为true
        webView.getSettings().setJavaScriptEnabled(true);

        //注册Android访问JS中的接口对象
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");
        jsInterface.setWebView(webView);

        //加载远程链接
        webView.loadUrl("https://mb2c.example/view/help/helpcenter.jsp");
        //设置WebViewClient
        webView.setWebViewClient(new HelpCenterWebViewClient(this, this, this));

    }

    //返回页面
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }




    /**
     * With no network, only a toast is shown and the error view stays up. Otherwise the WebView is
     * restored and reloaded.
     */
    public void reloadPage(){
        if (!NetworkUtil.isNetworkAvailable(ZnkeApplication.getInstance())) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "请检查网络");
        }else {
            errorLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();

        }
    }
}
