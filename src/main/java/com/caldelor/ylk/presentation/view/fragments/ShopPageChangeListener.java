/*
 * Keeps the banner indicator in step with the ad pager, and handles only page selection.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.support.v4.view.ViewPager;

class ShopPageChangeListener implements ViewPager.OnPageChangeListener {
    final ShopPageFragment fragment;

    ShopPageChangeListener(ShopPageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions wrap onto the ad count, so with 3 ads position 7 selects banner 1;
        // adsList must not be empty here.
        int nextBanner = position % fragment.adsList.size();
        fragment.switchIndicator(fragment.currentBanner, nextBanner);
        // currentBanner is updated only after switchIndicator, so the call still receives the old
        // index.
        fragment.currentBanner = nextBanner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
