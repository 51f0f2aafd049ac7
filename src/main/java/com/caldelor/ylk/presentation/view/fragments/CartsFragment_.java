/*
 * Subclass that inflates the cart layout, finds the WebView, error layout and refresh layout,
 * wires the retry view and then calls init. onCreate registers this object with a private
 * OnViewChangedNotifier, and onViewCreated fires it, which leads to onViewChanged. findViewById
 * reads from rootView, which is set in onCreateView and cleared in onDestroyView.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartsFragment_
    extends CartsFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    public CartsFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewFinder makes injectAnnotations register this object on it. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier lifecycleHelper = OnViewChangedNotifier.replaceNotifier(viewFinder);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view is inflated or after it is destroyed.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent does not return a view, so the cart layout is inflated here with attachToRoot
        // false.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_carts, container, false);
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
        webView = ((WebView) finder.findViewById(R.id.fragment_carts_webview));
        errorLayout = ((LinearLayout) finder.findViewById(R.id.carts_error_layout));
        refreshLayout = ((SwipeRefreshLayout) finder.findViewById(R.id.carts_refresh_layout));
        // The retry control is looked up as a plain View because only a click listener is needed.
        // It is wired only if the layout contains it, and before init configures the WebView.
        View view_retry_cart = finder.findViewById(R.id.error_layout_refresh_btn);
        if (view_retry_cart!= null) {
            view_retry_cart.setOnClickListener(new CartsRetryClickListener(this));
        }
        init();
    }

}
