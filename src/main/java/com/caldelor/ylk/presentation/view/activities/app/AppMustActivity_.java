/*
 * Runs EssentialSoftActivity over the game_app_must_layout layout and moves its data loading off
 * the main thread. loadRouteData queues an AppMustTask on the BackgroundExecutor, and that task
 * calls the superclass version on a worker thread; onRouteDataLoaded posts a RouteDataRunnable
 * carrying the list to a main-looper handler. View binding uses a swapped-in notifier during
 * onCreate and then onViewChanged after setContentView, which assigns the install button, toolbar
 * and list and calls initViews.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.SoftDto;

import java.util.ArrayList;

public final class AppMustActivity_
    extends com.caldelor.ylk.presentation.view.activities.app.EssentialSoftActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    // Let the background task and the posted runnable reach the superclass implementations.
    static void invokeSuperLoadRouteData(AppMustActivity_ activity) {
        activity.superLoadRouteData();
    }

    static void invokeSuperOnRouteDataLoaded(AppMustActivity_ activity, ArrayList<SoftDto> list) {
        activity.superOnRouteDataLoaded(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations during the superclass onCreate go to viewHelper; previous is restored
        // right after.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.game_app_must_layout);
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Entry point for opening this screen; the builder targets AppMustActivity_, not the
     * superclass.
     */
    public static AppMustIntentBuilder newIntentBuilder(Context context) {
        return new AppMustIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the first back press is sent to onBackPressed by hand; the event
        // still reaches the superclass.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews baseActivityDetailListViewFinder_) {
        // The install button gets its click listener only if the layout contains it.
        installButton = ((Button) baseActivityDetailListViewFinder_.findViewById(R.id.install_button));
        toolbar = ((Toolbar) baseActivityDetailListViewFinder_.findViewById(R.id.bt_toolbar));
        listView = ((ListView) baseActivityDetailListViewFinder_.findViewById(R.id.app_list));
        if (installButton!= null) {
            installButton.setOnClickListener(new InstallClickListener(this));
        }
        // initViews runs once all three fields are assigned.
        initViews();
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * onRouteDataLoaded.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper());

    @Override
    public void onRouteDataLoaded(ArrayList<SoftDto> list) {
        // Hands the list to the main thread instead of touching views from the caller's thread,
        // which may be the worker that ran the load.
        this.handler2 .post(new RouteDataRunnable(this, list));
    }

    @Override
    public void loadRouteData() {
        // Returns at once; the superclass load runs later on an executor thread.
        org.androidannotations.api.BackgroundExecutor.execute(new AppMustTask(this, "", 0, ""));
    }

    private void superLoadRouteData() {
        // These private bridges are reached only through the static invokeSuper helpers and call
        // super directly, so the overrides above are skipped and the task does not queue itself
        // again.
        super.loadRouteData();
    }

    private void superOnRouteDataLoaded(ArrayList<SoftDto> list) {
        super.onRouteDataLoaded(list);
    }

}
