package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Builds the launch for ModifyEmailActivity_ and stores the profile fields as extras, so the
 * screen starts with the current sign, name, sex and email.
 */
public class ModifyEmailIntentBuilder extends org.a.a.a.a_2<ModifyEmailIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ModifyEmailIntentBuilder(Context context) {
        super(context, ModifyEmailActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment != null) {
            // The overloads that take an options bundle exist only from API 16, so older devices
            // use the two-argument call.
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
     * Each setter stores its value under a fixed extra key and returns the builder so calls can be
     * chained.
     */
    public ModifyEmailIntentBuilder setSign(String sign) {
        return super.a("extra_SIGN", sign);
    }

    public ModifyEmailIntentBuilder setName(String name) {
        return super.a("extra_NAME", name);
    }

    public ModifyEmailIntentBuilder setSex(String sex) {
        return super.a("extra_SEX", sex);
    }

    public ModifyEmailIntentBuilder setEmail(String email) {
        return super.a("extra_EMAIL", email);
    }
}
