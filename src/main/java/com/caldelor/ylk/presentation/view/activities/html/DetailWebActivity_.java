/*
 * Shows a detail page in DetailWebActivity, taking a URL and an id from the Intent extras
 * "extra_detail" and "extra_id". onCreate reads both extras, runs the superclass onCreate and then
 * inflates activity_detail_web. Every setContentView overload fires the notifier, whose
 * onViewChanged call binds the toolbar, WebView and error layout, attaches
 * DetailRetryClickListener to the retry button and calls setup. Unlike the other web screens here,
 * it binds no swipe-refresh layout. setIntent re-reads both extras when the Intent is replaced.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public final class DetailWebActivity_
    extends DetailWebActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; firing it after a content view is set drives onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration below attaches to it; the
        // previous one is put back after super.onCreate.
        final OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        this.registerAndReadExtras(savedInstanceState);
        // Runs after the extras are read and before inflation, so both the superclass state and
        // url and id are ready when setup runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(notifier);
        // Uses its own layout rather than activity_webview; inflating it fires onViewChanged.
        setContentView(R.layout.activity_detail_web);
    }

    private void registerAndReadExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.readDetailExtras();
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

    public static DetailWebActivityBuilder intent(Context context) {
        return new DetailWebActivityBuilder(context);
    }

    // Back key handling for platforms that lack onBackPressed dispatch
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Calls onBackPressed only for the first event of a held back key, then passes the event
        // to super as well.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        toolbar = ((Toolbar) finder.findViewById(R.id.webview_toolbar));
        webView = ((WebView) finder.findViewById(R.id.webview_wv_main));
        errorView = ((LinearLayout) finder.findViewById(R.id.base_error_layout));
        {
            // Null when the layout has no retry button, in which case no retry handler is set.
            View view = finder.findViewById(R.id.base_error_retry);
            if (view!= null) {
                view.setOnClickListener(new DetailRetryClickListener(this));
            }
        }
        // Called only after the three views are assigned, since setup works on them.
        setup();
    }

    /**
     * Reads each key on its own, so one may be present without the other.
     */
    private void readDetailExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras at all, url and id keep their current values.
        if (extras_!= null) {
            if (extras_.containsKey("extra_detail")) {
                url = extras_.getString("extra_detail");
            }
            // A missing key leaves id unchanged; a key with no String value sets it to null.
            if (extras_.containsKey("extra_id")) {
                id = extras_.getString("extra_id");
            }
        }
    }

    /**
     * Refreshes url and id from a replacing Intent; no new page load starts here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readDetailExtras();
    }

}
