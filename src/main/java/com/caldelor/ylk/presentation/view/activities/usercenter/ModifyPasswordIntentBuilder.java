/*
 * Builds the intent that opens ModifyPasswordActivity_; it adds no extras of its own, so only the
 * inherited builder methods shape the intent.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class ModifyPasswordIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ModifyPasswordIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ModifyPasswordIntentBuilder(Context context) {
        super(context, ModifyPasswordActivity_.class);
    }

    /**
     * Picks the first available host: support fragment, then framework fragment, then an Activity
     * context. Any other context gets a plain start and the request code is dropped. Options are
     * passed only on API 16 and up.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
