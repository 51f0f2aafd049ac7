/*
 * Builds the intent that opens ModifyEmailActivity_ and fills it with the user's sign, name, sex
 * and email as string extras. Each setter stores its value under a fixed key through the inherited
 * extra method and returns the builder, so calls can be chained before start or startForResult.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class ModifyEmailIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ModifyEmailIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ModifyEmailIntentBuilder(Context context) {
        super(context, ModifyEmailActivity_.class);
    }

    /**
     * Picks the first available host in this order: support fragment, framework fragment, then an
     * Activity context. Any other context gets a plain start, and the request code is dropped.
     * Launch options are passed only on API 16 and up, and never on the support fragment path.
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

    public ModifyEmailIntentBuilder setSign(String sign) {
        return super.extra("extra_SIGN", sign);
    }

    public ModifyEmailIntentBuilder setName(String name) {
        return super.extra("extra_NAME", name);
    }

    public ModifyEmailIntentBuilder setSex(String sex) {
        return super.extra("extra_SEX", sex);
    }

    public ModifyEmailIntentBuilder setEmail(String email) {
        return super.extra("extra_EMAIL", email);
    }
}
