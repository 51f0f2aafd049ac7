/*
 * Toolbar navigation listener for MyModifyAddressActivity; a click finishes the form without
 * saving anything.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class MyModifyAddressBackClickListener
    implements android.view.View.OnClickListener
{

    final MyModifyAddressActivity activity;

    MyModifyAddressBackClickListener(MyModifyAddressActivity mymodifyaddressactivity)
    {
        activity = mymodifyaddressactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
