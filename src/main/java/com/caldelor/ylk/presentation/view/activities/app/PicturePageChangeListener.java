/*
 * Keeps AppPictureActivity's circle indicator on the page the pager has selected. The scroll and
 * scroll-state callbacks are empty.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.support.v4.view.ViewPager;

class PicturePageChangeListener implements ViewPager.OnPageChangeListener {

    final AppPictureActivity activity;

    PicturePageChangeListener(AppPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}
