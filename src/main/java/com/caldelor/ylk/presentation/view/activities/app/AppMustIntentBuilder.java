package com.caldelor.ylk.presentation.view.activities.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AppMustIntentBuilder
    extends org.a.a.a.a_2<AppMustIntentBuilder>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AppMustIntentBuilder(Context context) {
        super(context, AppMustActivity_.class);
    }

    /**
     * Uses the first target that is set: support fragment, then platform fragment, then the
     * context. Only an Activity context can return a result. A plain Context just starts the
     * activity, and requestCode is unused.
     */
    @Override
    public void a(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else {
            if (fragment!= null) {
                // The overloads with the extra argument exist only from API level 16, so older
                // devices call the shorter form without it.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else {
                if (b instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                } else {
                    if (Build.VERSION.SDK_INT >= 16) {
                        b.startActivity(c, a);
                    } else {
                        b.startActivity(c);
                    }
                }
            }
        }
    }

}
