/*
 * Shows a swipeable gallery of image URLs passed in the launching intent and opens it at a chosen
 * page. initPresenter must read the extras before setupPager builds the adapter from them. A
 * page-change listener keeps the circle indicator in step with the pager.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.support.v4.view.ViewPager;

import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.ImagePagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class AppPictureActivity extends BaseActivity {

    ViewPager viewPager;

    CirclePageIndicator indicator;

    private int position;

    private ArrayList<String> imageUrls = new ArrayList<String>();

    @Override
    public void initPresenter() {
        imageUrls = this.getIntent().getStringArrayListExtra("imageurls");
        // The position extra is read as a long and narrowed to int. If the extra is absent, the
        // gallery starts at page index 1.
        position = (int) this.getIntent().getLongExtra("position", 1);
    }

    public void setupPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageUrls, this);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new PicturePageChangeListener(this));
    }
}
