/*
 * Builds the intent for UserAgreementActivity_, which can carry an int type extra, and starts it
 * for a result. startForResult tries a support fragment, then a framework fragment, then the
 * context. It passes options only on API 16 and above.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class UserAgreementIntentBuilder extends ActivityIntentBuilder<UserAgreementIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserAgreementIntentBuilder(Context context) {
        super(context, UserAgreementActivity_.class);
    }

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
        } else {
            // A non-Activity context cannot receive a result, so the activity is started plainly
            // and requestCode is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                if (Build.VERSION.SDK_INT >= 16) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }

    public UserAgreementIntentBuilder setType(int type) {
        return super.extra("extra_type", type);
    }

    /**
     * Alias that delegates to setType, so both write the same "extra_type" key.
     */
    public UserAgreementIntentBuilder withType(int type) {
        return setType(type);
    }
}
