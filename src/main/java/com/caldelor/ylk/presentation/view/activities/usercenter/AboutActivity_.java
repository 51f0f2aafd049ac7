/*
 * Sets up the About screen on top of UserCenterActivity. onCreate makes activityHelper the current
 * notifier, registers this activity on it, fills versionPrefix and title, runs the base onCreate
 * and restores the previous notifier. Setting activity_about_us then runs onViewChanged, which
 * binds the views, hooks versionText to checkUpdate and phoneText to callPhone, and calls
 * initViews last.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds toolbar, phone and version views and two string resources into UserCenterActivity (the
 * About screen), then sets its layout at the end of onCreate.
 */
public final class AboutActivity_
    extends UserCenterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity listener list; each setContentView override notifies it, so onViewChanged runs
     * every time the content is replaced.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs activityHelper as the current notifier and returns the one it
        // replaced, so the registration inside loadStrings lands on activityHelper.
        OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(activityHelper);
        // Runs before super.onCreate so versionPrefix and title are already filled when the base
        // class starts.
        loadStrings(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once the base onCreate has returned, so later
        // registrations by other code do not go to this activity.
        OnViewChangedNotifier.replaceNotifier(state);
        // The layout is set only after super.onCreate, so onViewChanged and initViews see a fully
        // created activity.
        setContentView(R.layout.activity_about_us);
    }

    private void loadStrings(Bundle toLoad) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources res = getResources();
        versionPrefix = res.getString(R.string.version_prefix);
        title = res.getString(R.string.about_title);
    }

    @Override
    public void setContentView(int x) {
        super.setContentView(x);
        // Calls onViewChanged again, so a second setContentView rebinds all view fields,
        // re-attaches listeners and re-runs initViews.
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
        // On SDK levels below 5, the first press (repeat count 0) of key code 4 calls
        // onBackPressed; the event is then still passed to super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        toolbar = (Toolbar) finder.findViewById(R.id.about_toolbar);
        phoneText = (TextView) finder.findViewById(R.id.phone);
        versionText = (TextView) finder.findViewById(R.id.version);
        // findViewById yields null when the layout lacks the id; the check only skips attaching
        // the listener.
        if (versionText != null) {
            versionText.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    checkUpdate();
                }

            }
);
        }
        if (phoneText != null) {
            phoneText.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    callPhone();
                }

            }
);
        }
        // initViews runs after toolbar, phoneText and versionText are assigned and both listeners
        // are in place.
        initViews();
    }
}
