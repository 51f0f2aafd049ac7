package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Starts LoginActivity_ and adds a "url" extra through setUrl.
 */
public class LoginActivityBuilder extends org.a.a.a.a_2<LoginActivityBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public LoginActivityBuilder(Context context) {
        super(context, LoginActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        // A support fragment takes priority, then a framework fragment, then the context given to
        // the constructor.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment != null) {
            // The Fragment overload that takes an options bundle exists only from API 16.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else {
            // Only an Activity can receive a result. Any other context starts the screen without a
            // request code.
            if (b instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
            } else {
                if (Build.VERSION.SDK_INT >= 16) {
                    b.startActivity(c, a);
                } else {
                    b.startActivity(c);
                }
            }
        }
    }

    /**
     * Returns the builder so calls can be chained.
     */
    public LoginActivityBuilder setUrl(String url) {
        return super.a("url", url);
    }
}
