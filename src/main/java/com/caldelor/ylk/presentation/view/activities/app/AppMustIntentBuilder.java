/*
 * Builds intents that open AppMustActivity_ and, when a result is wanted, starts them from
 * whichever caller it holds.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AppMustIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<AppMustIntentBuilder>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AppMustIntentBuilder(Context context) {
        super(context, AppMustActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment is used first, then a framework fragment, then an Activity context; a
        // plain Context cannot receive a result, so it only starts the activity.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // Start options need API level 16, so older devices start without lastOptions.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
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
    }

}
