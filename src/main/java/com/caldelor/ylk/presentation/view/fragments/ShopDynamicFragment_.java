/*
 * Supplies ShopDynamicFragment's view: onCreateView inflates fragment_shop_dynamic when the
 * superclass returns null, and onViewCreated triggers onViewChanged through this instance's own
 * notifier. The retry handler builds a fresh ShopDynamicRefreshListener for this fragment and
 * calls its pull-down handler with refreshLayout. findViewById looks only inside rootView_, so it
 * yields null outside the span from onCreateView to onDestroyView.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the list, error, retry and empty views, then runs setupViews. The retry button reloads
 * from page one.
 */
public final class ShopDynamicFragment_
        extends ShopDynamicFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView_;

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped to injector_ only for the duration of super.onCreate, so
        // the listener registered in injectFragment ends up on this instance's injector_.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector_);
        injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View findViewById(int id) {
        return ((rootView_) == null)?null:rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_shop_dynamic, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root here means later findViewById calls return null instead of searching a
        // destroyed view tree.
        rootView_ = null;
        super.onDestroyView();
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews finder) {

        // refreshLayout must be assigned before setupViews, which reads its inner ListView, and
        // before the retry handler passes it on.
        refreshLayout = ((PullToRefreshListView) finder.findViewById(R.id.lv_fav_boutiques_list));
        errorLayout = ((LinearLayout) finder.findViewById(R.id.error_layout));
        retryButton = ((Button) finder.findViewById(R.id.retry_button));
        emptyLayout = ((LinearLayout) finder.findViewById(R.id.empty_layout));

        if (retryButton!= null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new ShopDynamicRefreshListener(ShopDynamicFragment_.this).onPullDownToRefresh(refreshLayout);
                }
            });
        }

        setupViews();
    }


}
