/*
 * Subclass that inflates the followed-goods layout, looks up its views and calls setup once the
 * view exists. onCreate registers this object with a private OnViewChangedNotifier, and
 * onViewCreated fires that notifier. onViewChanged then assigns the view fields before setup, so
 * bindViews finds refreshListView. findViewById reads from rootView, which onDestroyView clears
 * again.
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

public final class AttentionGoodsFragment_
    extends AttentionGoodsFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    public AttentionGoodsFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes registerOnViewChangedListener in injectAnnotations register this
        // object on viewFinder. The previous notifier is restored afterwards, so no other
        // registration is affected.
        OnViewChangedNotifier lifecycleHelper = OnViewChangedNotifier.replaceNotifier(viewFinder);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView, so any lookup in those
        // windows yields null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null, so the layout is inflated here. attachToRoot is false because
        // the fragment manager adds the returned view to container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_attention_goods, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState); 
        viewFinder.notifyViewChanged(this);
        
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // All four fields must be set before setup, which reads refreshListView and retryButton.
        retryButton = ((Button) finder.findViewById(R.id.error_layout_refresh_btn));
        emptyLayout = ((LinearLayout) finder.findViewById(R.id.fragment_empty_layout));
        refreshListView = ((PullToRefreshListView) finder.findViewById(R.id.fragment_refresh_listview));
        errorLayout = ((LinearLayout) finder.findViewById(R.id.fragment_error_layout));
        setup();
    }

}
