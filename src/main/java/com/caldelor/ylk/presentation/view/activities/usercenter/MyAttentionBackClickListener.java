/*
 * Toolbar navigation listener for MyAttentionActivity; a click finishes that activity, returning
 * to the screen that started it.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class MyAttentionBackClickListener
    implements android.view.View.OnClickListener
{

    final MyAttentionActivity activity;

    MyAttentionBackClickListener(MyAttentionActivity myattentionactivity)
    {
        activity = myattentionactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
