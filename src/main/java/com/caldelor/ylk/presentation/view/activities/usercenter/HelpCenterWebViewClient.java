/*
 * WebView client for HelpCenterActivity. After each page finishes, it sets the toolbar title to
 * the page's title. On a load error, it hides the WebView and shows errorLayout.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

class HelpCenterWebViewClient extends ZnkeWebViewClient {
    final HelpCenterActivity helpActivity;

    public HelpCenterWebViewClient(HelpCenterActivity helpCenterActivity, Context context, Activity activity) {
        super(context, activity);
        this.helpActivity = helpCenterActivity;
    }

    @Override
    public void onPageFinished(WebView view, String s) {
        super.onPageFinished(view, s);
        helpActivity.toolbar.setTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The base class error handling is not invoked here; HelpCenterActivity.reloadPage undoes
        // this swap.
        helpActivity.webView.setVisibility(View.GONE);
        helpActivity.errorLayout.setVisibility(View.VISIBLE);
    }
}
