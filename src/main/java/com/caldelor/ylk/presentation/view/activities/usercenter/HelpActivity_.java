/*
 * Binds HelpCenterActivity to activity_help. onCreate registers this activity on its own notifier
 * around the base onCreate, then sets the layout. That fires onViewChanged, which assigns toolbar,
 * errorLayout and webView, makes the retry view call reloadPage, and finally calls initViews.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpActivity_
    extends HelpCenterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects this activity's registration; each setContentView overload notifies it.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // activityHelper stays current only through initState and super.onCreate.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // The layout is set last, so onViewChanged runs after the base onCreate.
        setContentView(R.layout.activity_help);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Re-binds the views and re-runs initViews whenever the content is replaced.
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View x, ViewGroup.LayoutParams y) {
        super.setContentView(x, y);
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View x) {
        super.setContentView(x);
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first key-code-4 press calls onBackPressed; super.onKeyDown still
        // receives it.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The toolbar is looked up by the plain toolbar id.
        toolbar = (Toolbar) finder.findViewById(R.id.toolbar);
        errorLayout = (LinearLayout) finder.findViewById(R.id.error_layout);
        webView = (WebView) finder.findViewById(R.id.web_view);
        // The retry view is used only to attach the reloadPage handler and is not kept.
        View clickableView = finder.findViewById(R.id.retry);
        if (clickableView != null) {
            clickableView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    reloadPage();
                }

            }
);
        }
        // initViews runs after the three fields are set and the retry handler is attached.
        initViews();
    }
}
