/*
 * Sets up the version screen over NewVersionActvity. onCreate installs a private notifier,
 * registers this activity, runs the parent's onCreate, restores the old notifier and inflates
 * activity_new_version. Each setContentView call fires the notifier, and the notifier calls
 * onViewChanged. onViewChanged binds the title, description and toolbar, attaches the update
 * listener to the view with id update, and then calls initUi.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelor.ylk.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewVersionActvity_ extends NewVersionActvity
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this activity; the setContentView overrides are the only places that fire it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes the following static registration attach to this notifier, then keeps the old one
        // to reinstate after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The first inflation happens after the parent's onCreate, so initUi runs after it too.
        setContentView(R.layout.activity_new_version);
    }

    private void registerNotifier(Bundle bundle)
    {
        // Registration targets the current notifier, which onCreate has just set to this
        // activity's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Fired after the new content is set so that the lookups in onViewChanged succeed.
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

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms below API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            // Limited to the initial back-key press; held-key repeats are skipped.
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.findViewById(R.id.version_title);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        descView = (TextView)hasViews.findViewById(R.id.desc);
        // Null when the layout lacks an update view, and then no listener is attached.
        View view = hasViews.findViewById(R.id.update);
        if (view != null)
        {
            view.setOnClickListener(new NewVersionUpdateListener(this));
        }
        // initUi sees the title, description and toolbar already assigned.
        initUi();
    }
}
