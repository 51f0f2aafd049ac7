/*
 * Builds intents that open the generated main activity from either a context or a support
 * fragment; withFlags passes flags straight to the inherited builder.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MainActivityIntentBuilder extends ActivityIntentBuilder<MainActivityIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MainActivityIntentBuilder(Context context) {
        super(context, MainActivity_.class);
    }

    public MainActivityIntentBuilder(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), MainActivity_.class);
        this.supportFragment = supportFragment;
    }

    public MainActivityIntentBuilder withFlags(int flags) {
        return flags(flags);
    }

    /**
     * Picks how to launch in a fixed order: support fragment, then platform fragment, then an
     * activity context, then any other context. For a non-activity context the activity is started
     * normally and requestCode is ignored.
     */
    @Override
    public void startForResult(int requestCode) {
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
            return;
        }
        if (this.fragment != null) {
            // The overloads that take options need API 16; on older versions lastOptions is
            // dropped.
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(this.intent, requestCode, lastOptions);
                return;
            }
            this.fragment.startActivityForResult(this.intent, requestCode);
            return;
        }
        if (((this.context instanceof Activity))) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            return;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            this.context.startActivity(this.intent, this.lastOptions);
            return;
        }
        this.context.startActivity(this.intent);
    }
}
