/*
 * Binds FeedbackActivity to activity_feedback. onCreate registers this activity on its own
 * notifier, runs the base onCreate, restores the previous notifier and sets the layout. That
 * triggers onViewChanged, which assigns feedbackInput and toolbar and calls initData. No extras or
 * click listeners are set up here.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedBackActivity_
    extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in initState; the setContentView overloads notify it.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in activityHelper for the duration of initState and super.onCreate.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // The layout is set after super.onCreate, so initData runs only once creation has
        // finished.
        setContentView(R.layout.activity_feedback);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Triggers onViewChanged after every content change.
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
        // Below SDK level 5, the first press of key code 4 calls onBackPressed; super.onKeyDown
        // still runs.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        feedbackInput = (EditText) finder.findViewById(R.id.feedback_input);
        toolbar = (Toolbar) finder.findViewById(R.id.feedback_toolbar);
        // initData runs only once feedbackInput and toolbar are assigned.
        initData();
    }
}
