/*
 * Toolbar navigation listener for MyDistrictActivity; a click finishes it and returns to the city
 * list.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class MyDistrictBackClickListener
    implements android.view.View.OnClickListener
{

    final MyDistrictActivity activity;

    MyDistrictBackClickListener(MyDistrictActivity mydistrictactivity)
    {
        activity = mydistrictactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
