/*
 * Page-change listener that MyAttentionActivity attaches to its tab indicator; all three callbacks
 * are empty, so swiping or selecting a tab triggers no extra work here.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

class MyAttentionPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final MyAttentionActivity activity;

    MyAttentionPageChangeListener(MyAttentionActivity myattentionactivity)
    {
        activity = myattentionactivity;
    }

    @Override
    public void onPageSelected(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }
}
