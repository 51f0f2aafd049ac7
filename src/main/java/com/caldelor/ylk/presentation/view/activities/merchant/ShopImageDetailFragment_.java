/*
 * Supplies the view for ShopImageDetailFragment. onCreateView inflates fragment_shop_item unless
 * the base returns a view, and onViewCreated fires this fragment's notifier. onViewChanged then
 * binds the shop_image view and calls refresh to load the picture. The inflated root is kept so
 * findViewById can search it, and it is cleared when the view is destroyed.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopImageDetailFragment_
    extends ShopImageDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired from onViewCreated, and its only registered listener is this fragment.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, initBindings registers the fragment on it; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initBindings(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public View findViewById(int id) {
        // Returns null both before onCreateView and after onDestroyView, so lookups never reach a
        // view that is missing or torn down.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView returns null, so the inflation below runs; a view returned by the
        // base would be used instead.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // With attachToRoot false, the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_shop_item, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root lets the old view hierarchy be released and makes findViewById return
        // null until a new view exists.
        rootView = null;
        super.onDestroyView();
    }

    private void initBindings(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the notifier fires only after the view exists, onViewChanged and refresh run
        // again each time the fragment gets a new view.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        image = ((NetworkImageView) viewFinder.findViewById(R.id.shop_image));
        refresh();
    }

}
