/*
 * Adds view binding to HotShopFragment. onCreate registers the fragment with its own notifier.
 * onCreateView inflates fragment_recommends when the superclass returns no view. onViewCreated
 * then fires onViewChanged, which looks up the list, the retry button and two state layouts in
 * that root view, points the retry button at reload() and then calls setupViews(). Every lookup
 * goes through findViewById, which reads only rootView_, so binding works only between
 * onCreateView and onDestroyView.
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

public final class HotShopFragment_
        extends HotShopFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView_;

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs injector_ as the current static notifier and returns the old
        // one, so the registration made inside injectFragment lands on this fragment's injector_;
        // the old notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector_);
        injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view is inflated and after onDestroyView, which is why
        // onViewChanged checks retryButton for null before using it.
        return ((rootView_) == null)?null:rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_recommends, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so lookups made after this point return null instead of reaching into the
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

        retryButton = ((Button) finder.findViewById(R.id.retry_button));
        refreshListView = ((PullToRefreshListView) finder.findViewById(R.id.lv_fav_boutiques_list));
        // HotShopFragment names these the other way round: showErrorView is its empty state.
        errorLayout = ((LinearLayout) finder.findViewById(R.id.empty_layout));
        emptyLayout = ((LinearLayout) finder.findViewById(R.id.error_layout));

        if (retryButton!= null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ((HotShopFragment_) HotShopFragment_.this).reload();
                }
            });
        }

        setupViews();

    }

}
