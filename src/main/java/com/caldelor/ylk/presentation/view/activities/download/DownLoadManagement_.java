/*
 * Wires the download management screen's views: onCreate registers this activity with its own view
 * notifier, and each setContentView overload fires that notifier. The notifier runs onViewChanged,
 * which looks up the toolbar, list and empty view and then calls initViews. Those fields stay null
 * until the layout is set at the end of onCreate.
 */
package com.caldelor.ylk.presentation.view.activities.download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caldelor.ylk.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the download management layout, then lets the superclass fill the list.
 */
public final class DownLoadManagement_
    extends DownLoadManagement
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during super.onCreate go to viewHelper, and the previous notifier
        // is restored right after so other components keep theirs.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Set after super.onCreate, so onViewChanged and initViews run only once the superclass
        // has finished creating.
        setContentView(R.layout.activity_download_management_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content view is in place, so the lookups in onViewChanged find the
        // new layout's views.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews views) {
        toolbar = (Toolbar) views.findViewById(R.id.download_toolbar);
        downloadList = (ListView) views.findViewById(R.id.download_list);
        emptyView = views.findViewById(R.id.download_empty);
        // Runs after all three lookups, so initViews sees the bound fields.
        initViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, DownLoadManagement_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A non-Activity context cannot receive a result, so it falls back to a plain
                // start and requestCode is dropped.
                context.startActivity(intent, lastOptions);
            }
        }
    }
}
