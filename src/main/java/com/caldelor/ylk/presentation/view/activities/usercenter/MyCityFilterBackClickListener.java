/*
 * Toolbar navigation listener for MyCityFilterActivity; a click finishes the province list and
 * returns to the screen that started it.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class MyCityFilterBackClickListener
    implements android.view.View.OnClickListener
{

    final MyCityFilterActivity activity;

    MyCityFilterBackClickListener(MyCityFilterActivity mycityfilteractivity)
    {
        activity = mycityfilteractivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
