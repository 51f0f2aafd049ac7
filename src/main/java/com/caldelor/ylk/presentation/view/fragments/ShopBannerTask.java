/*
 * Timer task that posts message 1 to the fragment's adController on each run, but only while
 * bannerStarted is false.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Message;

import java.util.TimerTask;

class ShopBannerTask extends TimerTask {
    final ShopPageFragment fragment;

    ShopBannerTask(ShopPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.bannerStarted) {
            // The message carries currentPosition as it stood before this run; the static field
            // then becomes the pager's current item plus one, so item 2 stores 3 for the next run.
            Message message = this.fragment.adController.obtainMessage(1, ShopPageFragment.currentPosition);
            message.what = 1;
            ShopPageFragment.currentPosition = this.fragment.bannerPager.getCurrentItem();
            ShopPageFragment.currentPosition++;
            this.fragment.adController.sendMessage(message);
        }

    }
}
