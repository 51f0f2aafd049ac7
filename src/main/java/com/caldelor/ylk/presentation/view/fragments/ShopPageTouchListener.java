package com.caldelor.ylk.presentation.view.fragments;

import android.view.MotionEvent;
import android.view.View;

class ShopPageTouchListener implements View.OnTouchListener {
    final ShopPageFragment fragment;

    ShopPageTouchListener(ShopPageFragment fragment) {
        this.fragment=fragment;
    }

    /**
     * The flag is true while a finger is down and false on release. ACTION_CANCEL counts as a
     * release.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.bannerStarted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                fragment.bannerStarted = true;
                break;
            default:
                fragment.bannerStarted = true;
                break;
        }
        // Returning false leaves the touch to the pager, so swiping still works.
        return false;
    }
}
