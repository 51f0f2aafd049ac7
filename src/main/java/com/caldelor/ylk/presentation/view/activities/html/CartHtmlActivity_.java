/*
 * Web screen for CartHtmlActivity that inflates activity_webview and binds its views into
 * superclass fields. Unlike the other screens here, its onCreate only registers for view changes
 * and reads no Intent extras. Setting the content view fires the notifier, and onViewChanged then
 * binds the refresh layout, toolbar, WebView and error layout. It also connects the retry button
 * to CartRetryClickListener and finally calls setup.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.content.Context;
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

public final class CartHtmlActivity_
    extends CartHtmlActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that each setContentView overload fires to trigger onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one so registerNotifier attaches this
        // activity to it; the previous notifier is restored after super.onCreate.
        final OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        this.registerNotifier(savedInstanceState);
        // Runs before the layout is inflated, so superclass initialisation is complete by the time
        // setup is called.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(notifier);
        // Inflating fires onViewChanged, which binds the views and calls setup.
        setContentView(R.layout.activity_webview);
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static CartHtmlActivityBuilder intent(Context context) {
        return new CartHtmlActivityBuilder(context);
    }

    // Back key handling for platforms that lack onBackPressed dispatch
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first event of a held back key; super.onKeyDown still receives every
        // event.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        swipeRefresh = ((SwipeRefreshLayout) finder.findViewById(R.id.base_swip_refresh_layout));
        toolbar = ((Toolbar) finder.findViewById(R.id.webview_toolbar));
        webView = ((WebView) finder.findViewById(R.id.webview_wv_main));
        errorView = ((LinearLayout) finder.findViewById(R.id.base_error_layout));
        {
            // Null when the layout has no retry button, and then no click handler is attached.
            View view = finder.findViewById(R.id.base_error_retry);
            if (view!= null) {
                view.setOnClickListener(new CartRetryClickListener(this));
            }
        }
        // Called last, once all four views are assigned, because setup works on those fields.
        setup();
    }

}
