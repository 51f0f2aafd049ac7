/*
 * Builds the intent that opens ModifyNameActivity_ and fills it with the user's email, name, sex
 * and sign as string extras. Each setter stores its value under a fixed key through the inherited
 * extra method and returns the builder, so calls chain before start or startForResult.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class ModifyNameIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ModifyNameIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ModifyNameIntentBuilder(Context context) {
        super(context, ModifyNameActivity_.class);
    }

    /**
     * Picks the first available host: support fragment, then framework fragment, then an Activity
     * context. Any other context gets a plain startActivity, and the request code is lost. Options
     * go along only on API 16 and up, and never through the support fragment.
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

    public ModifyNameIntentBuilder setEmail(String email) {
        return super.extra("extra_EMAIL", email);
    }

    public ModifyNameIntentBuilder setName(String name) {
        return super.extra("extra_NAME", name);
    }

    public ModifyNameIntentBuilder setSex(String sex) {
        return super.extra("extra_SEX", sex);
    }

    public ModifyNameIntentBuilder setSign(String sign) {
        return super.extra("extra_SIGN", sign);
    }
}
