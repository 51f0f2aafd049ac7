/*
 * Toolbar navigation listener for MyCityActivity; a click finishes it and returns to the province
 * list.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class MyCityBackClickListener
    implements android.view.View.OnClickListener
{

    final MyCityActivity activity;

    MyCityBackClickListener(MyCityActivity mycityactivity)
    {
        activity = mycityactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
