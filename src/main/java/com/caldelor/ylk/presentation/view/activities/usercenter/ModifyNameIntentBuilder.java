package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Builds the launch for ModifyNameActivity_ and carries the profile fields it resends unchanged.
 */
public class ModifyNameIntentBuilder extends org.a.a.a.a_2<ModifyNameIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ModifyNameIntentBuilder(Context context) {
        super(context, ModifyNameActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment != null) {
            // Options-bundle overloads need API 16. Older devices use the two-argument call.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else if (b instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                b.startActivity(c, a);
            } else {
                b.startActivity(c);
            }
        }
    }

    /**
     * Setters store values under fixed extra keys and return the builder for chaining.
     */
    public ModifyNameIntentBuilder setEmail(String email) {
        return super.a("extra_EMAIL", email);
    }

    public ModifyNameIntentBuilder setName(String name) {
        return super.a("extra_NAME", name);
    }

    public ModifyNameIntentBuilder setSex(String sex) {
        return super.a("extra_SEX", sex);
    }

    public ModifyNameIntentBuilder setSign(String sign) {
        return super.a("extra_SIGN", sign);
    }
}
