/*
 * Opens a payment page in PayBaseHtmlActivity, taking the address from the "loadUrl" Intent extra.
 * onCreate reads the extra, runs the superclass onCreate, which creates the JS bridge, and then
 * inflates activity_webview. Each setContentView overload fires the notifier, and onViewChanged
 * binds the WebView, error layout, refresh layout and toolbar. It then attaches
 * PayReloadClickListener to the retry button and calls setUpViews, which loads loadUrl. setIntent
 * re-reads the extra when the Intent is replaced.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayHtmlActivity_
    extends PayBaseHtmlActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that each setContentView overload fires to trigger onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration below attaches to it; the
        // previous one is restored after super.onCreate.
        final OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        this.registerAndReadExtras(savedInstanceState);
        // Must precede setContentView, because the superclass onCreate creates the JS bridge that
        // setUpWebView needs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(notifier);
        // Inflation fires onViewChanged, which loads loadUrl, so the extra must already be read.
        setContentView(R.layout.activity_webview);
    }

    private void registerAndReadExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.readLoadUrlExtra();
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static PayHtmlActivityBuilder intent(Context context) {
        return new PayHtmlActivityBuilder(context);
    }

    // Back key handling for platforms that lack onBackPressed dispatch
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Calls onBackPressed only for the first event of a held back key; super still receives
        // the event.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        mWebView = ((WebView) finder.findViewById(R.id.webview_wv_main));
        errorLayout = ((LinearLayout) finder.findViewById(R.id.base_error_layout));
        refreshLayout = ((SwipeRefreshLayout) finder.findViewById(R.id.base_swip_refresh_layout));
        mToolbar = ((Toolbar) finder.findViewById(R.id.webview_toolbar));
        {
            // The retry button is optional; without it no reload handler is attached.
            View view = finder.findViewById(R.id.base_error_retry);
            if (view!= null) {
                view.setOnClickListener(new PayReloadClickListener(this));
            }
        }
        // Called only after all four view fields are assigned, since setUpViews dereferences each
        // of them.
        setUpViews();
    }

    private void readLoadUrlExtra() {
        Bundle extras_ = this.getIntent().getExtras();
        // A missing extra leaves loadUrl unchanged, which is null on first launch.
        if ((extras_!= null)&&extras_.containsKey("loadUrl")) {
            loadUrl = extras_.getString("loadUrl");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readLoadUrlExtra();
    }

}
