/*
 * Binds CityListActivity to activity_location_city. onCreate registers this activity on its own
 * notifier, runs the base onCreate, restores the previous notifier and sets the layout. That
 * triggers onViewChanged, which assigns cityRecyclerView and toolbar and calls initViews. No
 * extras are read and no click handlers are attached here.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationCityActivity_
    extends CityListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener list notified by every setContentView overload.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in initState goes to activityHelper while it is current.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(state);
        // Setting the layout after super.onCreate makes onViewChanged run once creation is
        // complete.
        setContentView(R.layout.activity_location_city);
    }

    private void initState(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Calls onViewChanged, so a later setContentView rebinds both fields and repeats
        // initViews.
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
        // Below SDK level 5, a non-repeated key code 4 calls onBackPressed and is then passed to
        // super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        cityRecyclerView = (RecyclerView) finder.findViewById(R.id.city_list);
        toolbar = (Toolbar) finder.findViewById(R.id.toolbar);
        // initViews runs only after cityRecyclerView and toolbar are assigned.
        initViews();
    }
}
