/*
 * Builds the intent that opens MyCityFilterActivity_ and launches it for a result from whichever
 * starter it holds.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class MyCityFilterIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MyCityFilterIntentBuilder>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MyCityFilterIntentBuilder(Context context)
    {
        super(context, MyCityFilterActivity_.class);
    }

    @Override
    public void startForResult(int i)
    {
        // Starters are tried in a fixed order: support fragment, platform fragment, activity,
        // plain context, and only the first match launches; a context that is not an activity gets
        // a plain start, and the request code is dropped.
        if(supportFragment != null)
            supportFragment.startActivityForResult(intent, i);
        else
        if(fragment != null)
        {
            // Launch options are passed only on API 16 or newer, where the three-argument overload
            // exists.
            if(Build.VERSION.SDK_INT >= 16)
                fragment.startActivityForResult(intent, i, lastOptions);
            else
                fragment.startActivityForResult(intent, i);
        } else
        if(context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity) context, intent, i, lastOptions);
        else
        if(Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
    }
}
