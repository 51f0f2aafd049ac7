/*
 * Finishes an activity when the view this listener is attached to is clicked, reaching it through
 * the activity field of the ImagePagerAdapter it was built with.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener
{
    final ImagePagerAdapter activity;

    ActivityFinishClickListener(ImagePagerAdapter activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.activity.finish();
    }
}
