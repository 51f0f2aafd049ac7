/*
 * When the splash animation ends, sends message 1 to the activity's dataLoader handler;
 * SplashHandler treats code 1 as the signal to leave the splash screen.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.dataLoader.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
