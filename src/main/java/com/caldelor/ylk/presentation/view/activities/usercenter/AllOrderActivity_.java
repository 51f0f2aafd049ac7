/*
 * Connects OrderWebActivity to the activity_all_order layout. onCreate registers the activity on
 * its own notifier around the base onCreate, then sets the layout. That fires onViewChanged, which
 * assigns the toolbar, error layout and web view, makes the retry view call retry(), and calls
 * initView. No intent extras are read here; newIntentBuilder returns an AllOrderIntentBuilder.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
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

public final class AllOrderActivity_
    extends OrderWebActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener list notified by each setContentView overload below.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initState goes to activityHelper because it is the current notifier
        // until it is restored after super.onCreate.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Setting the layout runs onViewChanged.
        setContentView(R.layout.activity_all_order);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Re-runs onViewChanged, so any later setContentView rebinds the fields and calls initView
        // again.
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

    public static AllOrderIntentBuilder newIntentBuilder(Context context) {
        return new AllOrderIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a non-repeated key code 4 also calls onBackPressed before
        // super.onKeyDown handles the event.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        toolbar = (Toolbar) finder.findViewById(R.id.order_toolbar);
        errorLayout = (LinearLayout) finder.findViewById(R.id.error_layout);
        webView = (WebView) finder.findViewById(R.id.web_view);
        // The retry view is not stored in a field; it is looked up only to attach its click
        // handler.
        View clickableView = finder.findViewById(R.id.retry);
        if (clickableView != null) {
            clickableView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    retry();
                }

            }
);
        }
        // initView runs after toolbar, errorLayout and webView are set and the retry handler is
        // attached.
        initView();
    }
}
