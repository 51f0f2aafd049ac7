/*
 * Builds launch intents for LoginActivity_; setUrl and its alias intentUrl add the "url" extra.
 * startForResult launches from the support fragment if set, else from the platform fragment, else
 * from the context. Only an Activity context can get a result back; any other context gets a plain
 * startActivity, and requestCode is dropped.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class LoginActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivityBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public LoginActivityBuilder(Context context) {
        super(context, LoginActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // Launch options are passed only from API 16, where these Bundle overloads exist.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else {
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

    public LoginActivityBuilder setUrl(String url) {
        return super.extra("url", url);
    }

    public LoginActivityBuilder intentUrl(String url) {
        return setUrl(url);
    }
}
