/*
 * Binds NewShopFragment's widgets. It inflates fragment_recommends when the superclass gives no
 * view. After onViewCreated, it assigns the error, empty and list layouts and the retry button
 * from that root view, makes retry call reloadFirstPage() and finally runs setupViews(), which
 * needs refreshLayout already assigned. Lookups read only rootView_, so they succeed only between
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

public final class NewShopFragment_
        extends NewShopFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView_;

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in injector_ around super.onCreate makes the registration in injectFragment
        // attach to this fragment's own notifier; the previous notifier is restored afterwards.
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
            rootView_ = inflater.inflate(R.layout.fragment_recommends, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the superclass's onViewCreated, when rootView_ is already set.
        injector_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews finder) {

        errorLayout = ((LinearLayout) finder.findViewById(R.id.error_layout));
        retryButton = ((Button) finder.findViewById(R.id.retry_button));
        emptyLayout = ((LinearLayout) finder.findViewById(R.id.empty_layout));
        refreshLayout = ((PullToRefreshListView) finder.findViewById(R.id.lv_fav_boutiques_list));

        // The retry button is optional in the layout; if it is absent, no listener is set and
        // binding carries on.
        if (retryButton!= null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ((NewShopFragment_) NewShopFragment_.this).reloadFirstPage();
                }
            });
        }

        setupViews();

    }

}
