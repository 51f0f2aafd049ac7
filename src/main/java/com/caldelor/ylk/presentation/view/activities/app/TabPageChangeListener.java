/*
 * Page-change listener attached through AppUninstallActivity's tab indicator. All three callbacks
 * are empty, so a page change triggers nothing beyond the indicator's own handling.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final AppUninstallActivity activity;

    TabPageChangeListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
