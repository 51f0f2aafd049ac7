package com.caldelor.ylk.presentation.view.activities.app;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.ylk.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the picture layout to AppPictureActivity's pager and indicator fields.
 */
public final class AppDetailPictureActivity_
    extends AppPictureActivity
    implements org.a.a.b.a_2, org.a.a.b.b
{

    private final org.a.a.b.c viewHelper = new org.a.a.b.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Whatever this returns is restored right after super.onCreate, so the swap lasts only
        // through injection and the superclass onCreate.
        org.a.a.b.c previous = org.a.a.b.c.a(viewHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previous);
        setContentView(2130968605);
    }

    private void injectAnnotations(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press is routed to onBackPressed. The normal key
        // handling still follows.
        if ((org.a.a.e.a()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.a.b.a_2 softPictureViewFinder_) {
        pager = ((ViewPager) softPictureViewFinder_.findViewById(R.id.pager));
        pageIndicator = ((CirclePageIndicator) softPictureViewFinder_.findViewById(R.id.indicator));
        // setupPager must run after both pager and pageIndicator are assigned.
        setupPager();
    }

}
