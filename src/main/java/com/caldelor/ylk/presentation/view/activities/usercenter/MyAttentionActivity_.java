/*
 * Drives a paged screen on top of MyAttentionActivity. During onCreate the activity is registered
 * with a private notifier, and the parent's onCreate runs while that notifier is current. The
 * activity then inflates my_attention_layout, which fires the notifier through the overridden
 * setContentView. The notifier calls onViewChanged, which binds the ViewPager, the toolbar and the
 * TabPageIndicator and then calls init. createIntent provides a builder for opening the screen.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAttentionActivity_ extends MyAttentionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier private to this activity; only the setContentView overrides fire it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // The returned notifier is kept so it can be reinstated after super.onCreate; without
        // that, this activity's notifier would stay the static current one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here, after the parent's onCreate, is what first triggers onViewChanged and
        // init.
        setContentView(R.layout.my_attention_layout);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Adds this activity to the current static notifier, which is the one installed just
        // before in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Called after the parent has placed the content, so findViewById in onViewChanged can see
        // the new views.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static MyAttentionIntentBuilder createIntent(Context context)
    {
        // Returns a new builder tied to the given context on each call.
        return new MyAttentionIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // Only the first key-down of a back press qualifies, because auto-repeats carry a
            // repeat count above 0.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        viewPager = (ViewPager)hasViews.findViewById(R.id.view_pager);
        toolbar = (Toolbar)hasViews.findViewById(R.id.top_toolbar);
        tabIndicator = (TabPageIndicator)hasViews.findViewById(R.id.tab_indicator);
        // Runs after the pager, toolbar and indicator fields are set; any of them is null if its
        // id is missing from the layout.
        init();
    }
}
