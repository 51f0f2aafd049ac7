/*
 * Subclass that supplies AppListFragment's views and moves some of its calls onto other threads.
 * onCreate installs its own view notifier around super.onCreate, which registers this fragment as
 * a listener. onCreateView inflates the layout, and onViewCreated then fires onViewChanged, which
 * looks up the layout fields and calls setupViews. The router checks in showContentOrError and
 * updateHeaderVisibility run on BackgroundExecutor, while showContent, setHeaderVisible and
 * showErrorView are posted to the main looper. A background check that ends in setHeaderVisible or
 * showErrorView therefore still changes views on the main thread.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppListFragment_ extends AppListFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier injectorState = new OnViewChangedNotifier();
    private Handler mainHandler;

    public AppListFragment_()
    {
        // Bound to the main looper explicitly, whichever thread builds the fragment.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View findViewById(int i)
    {
        View view;
        // rootView is null before onCreateView and after onDestroyView, so lookups return null
        // then.
        if(rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        return view;
    }

    private void injectFields(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        contentLayout = (RelativeLayout)viewfinder.findViewById(R.id.app_list_layout);
        errorLayout = (LinearLayout)viewfinder.findViewById(R.id.layout_error);
        reloadButton = (Button)viewfinder.findViewById(R.id.loadErrorButton);
        pullToRefreshList = (PullToRefreshListView)viewfinder.findViewById(R.id.app_list_pull_refresh_list);
        View view = viewfinder.findViewById(R.id.llContent);
        if(view != null)
            view.setOnClickListener(new AppListContentClick(this));
        if(reloadButton != null)
            reloadButton.setOnClickListener(new AppListReloadClick(this));
        // Runs only after the fields above are set, and setupViews needs pullToRefreshList to have
        // been found here.
        setupViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous notifier is put back after super.onCreate, so the swap covers only this
        // fragment's registration.
        OnViewChangedNotifier lifecyclehelper = OnViewChangedNotifier.replaceNotifier(injectorState);
        injectFields(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(lifecyclehelper);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // The superclass always returns null, so the layout is inflated here.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.l_fragment_app_list, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void showContent()
    {
        mainHandler.post(new AppListDelayedRunnable(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged now that rootView exists for findViewById.
        injectorState.notifyViewChanged(this);
    }

    @Override
    public void setHeaderVisible(boolean flag)
    {
        mainHandler.post(new AppListToggleRunnable(this, flag));
    }

    @Override
    public void showContentOrError(VolleyError volleyerror)
    {
        // The router lookup runs off the main thread, and the task carries the error on to
        // superShowContentOrError.
        BackgroundExecutor.execute(new ShowContentOrErrorTask(this, "", 0, "", volleyerror));
    }

    @Override
    public void showErrorView()
    {
        mainHandler.post(new AppListUpdateRunnable(this));
    }

    @Override
    public void updateHeaderVisibility()
    {
        BackgroundExecutor.execute(new UpdateHeaderVisibilityTask(this, "", 0, ""));
    }

    // Let the posted runnables and the background tasks reach the superclass bodies.
    void superShowContent()
    {
        super.showContent();
    }

    void superSetHeaderVisible(boolean flag)
    {
        super.setHeaderVisible(flag);
    }

    void superShowErrorView()
    {
        super.showErrorView();
    }

    void superShowContentOrError(VolleyError volleyerror)
    {
        super.showContentOrError(volleyerror);
    }

    void superUpdateHeaderVisibility()
    {
        super.updateHeaderVisibility();
    }
}
