/*
 * Provides ShopPageFragment's view and wiring. onCreateView inflates fragment_shop_page when the
 * superclass returns null. After onViewCreated, onViewChanged assigns every widget field from that
 * root, attaches click handlers for the two recommendation slots and finally calls refreshContent,
 * which builds the goods grid on recyclerView. Lookups go only through rootView_, so they succeed
 * only between onCreateView and onDestroyView. During onCreate, the static notifier is swapped to
 * this instance's injector_ so that onViewChanged is registered with it.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopPageFragment_ extends ShopPageFragment implements HasViews, OnViewChangedListener {

    private View rootView_;

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so the swap does not
        // outlast this call.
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
            // ShopPageFragment.onCreateView returns null, so this inflation always runs.
            rootView_ = inflater.inflate(R.layout.fragment_shop_page, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so later lookups return null instead of reaching into a destroyed view tree.
        rootView_ = null;
        super.onDestroyView();
    }

    private void injectFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass's onViewCreated, by which time rootView_ holds the inflated
        // layout.
        injector_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews finder) {

        recyclerView = ((RecyclerView) finder.findViewById(R.id.recycler_view));
        sectionOne = ((RelativeLayout) finder.findViewById(R.id.section_one));
        topBanner = ((NetworkImageView) finder.findViewById(R.id.top_banner));
        labelFour = ((TextView) finder.findViewById(R.id.label_four));
        bannerPager = ((ViewPager) finder.findViewById(R.id.banner_pager));
        bottomBanner = ((NetworkImageView) finder.findViewById(R.id.bottom_banner));
        actionOne = ((Button) finder.findViewById(R.id.action_one));
        dividerOne = finder.findViewById(R.id.v_divider_1);
        dividerTwo = finder.findViewById(R.id.v_divider_2);
        labelTwo = ((TextView) finder.findViewById(R.id.label_two));
        sectionThree = ((RelativeLayout) finder.findViewById(R.id.section_three));
        labelOne = ((TextView) finder.findViewById(R.id.label_one));
        actionTwo = ((Button) finder.findViewById(R.id.action_two));
        dividerThree = finder.findViewById(R.id.v_divider_3);
        labelThree = ((TextView) finder.findViewById(R.id.label_three));
        secondaryLayout = ((LinearLayout) finder.findViewById(R.id.middle_section));
        sectionTwo = ((RelativeLayout) finder.findViewById(R.id.section_two));
        indicatorLayout = ((LinearLayout) finder.findViewById(R.id.indicatorLayout));

        // sectionTwo and actionOne open the first recommendation; sectionThree and actionTwo open
        // the second. Each listener is attached only if its view exists.
        if (sectionThree != null) {
            sectionThree.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ((ShopPageFragment_) ShopPageFragment_.this).openSecondRecommendFromBanner(); }
            });
        }

        if (sectionTwo != null) {
            sectionTwo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ((ShopPageFragment_) ShopPageFragment_.this).openFirstRecommendFromBanner(); }
            });
        }

        if (actionOne != null) {
            actionOne.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ((ShopPageFragment_) ShopPageFragment_.this).openFirstRecommend(); }
            });
        }

        if (actionTwo != null) {
            actionTwo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ((ShopPageFragment_) ShopPageFragment_.this).openSecondRecommend(); }
            });
        }

        // Called last because the grid set-up reads recyclerView, which is only assigned above.
        refreshContent();

    }

}
