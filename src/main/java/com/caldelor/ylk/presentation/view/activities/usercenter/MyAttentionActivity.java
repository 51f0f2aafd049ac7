/*
 * Shows AttentionMerchantFragment_ and AttentionGoodsFragment_ as two swipeable tabs under a
 * toolbar. init builds the toolbar, then the fragment list, then a ViewPager adapter over that
 * list and tabTitles, and finally binds the tab indicator to the pager, so each step relies on the
 * one before it. Returning from request 107 without success opens the main screen at index 0.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.adapter.TabPagerAdapter;
import com.caldelor.ylk.presentation.view.fragments.AttentionGoodsFragment;
import com.caldelor.ylk.presentation.view.fragments.AttentionGoodsFragment_;
import com.caldelor.ylk.presentation.view.fragments.AttentionMerchantFragment;
import com.caldelor.ylk.presentation.view.fragments.AttentionMerchantFragment_;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends BaseActivity
{

    Toolbar toolbar;
    TabPageIndicator tabIndicator;
    ViewPager viewPager;
    private AttentionGoodsFragment goodsFragment;
    private AttentionMerchantFragment merchantFragment;
    private List<Fragment> fragments;

    public void init()
    {
        initToolbar();
        initFragments();
        initViewPager();
        initTabIndicator();
    }

    @Override
    public void initPresenter()
    {
    }

    private void initToolbar()
    {
        toolbar.setTitle("\u6211\u5173\u6ce8\u7684");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MyAttentionBackClickListener(this));
    }

    private void initViewPager()
    {
        TabPagerAdapter tabpageradapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabpageradapter);
        viewPager.setCurrentItem(0, false);
        // A limit of 1 keeps one page on each side alive; with only two pages, both fragments stay
        // created while swiping.
        viewPager.setOffscreenPageLimit(1);
    }

    public void initTabIndicator()
    {
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new MyAttentionPageChangeListener(this));
    }

    protected void initFragments()
    {
        fragments = new ArrayList<>();
        merchantFragment = new AttentionMerchantFragment_();
        goodsFragment = new AttentionGoodsFragment_();
        // Insertion order must match tabTitles: index 0 is the merchant fragment, index 1 the
        // goods fragment.
        fragments.add(merchantFragment);
        fragments.add(goodsFragment);
    }

    /**
     * Passed with fragments to TabPagerAdapter; keep this array the same length and order as
     * fragments.
     */
    private static final String tabTitles[] = {
        "\u5e97\u94fa", "\u5546\u54c1"
    };



    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        // -1 is Activity.RESULT_OK, so any other result code, not just a cancel, leads to the main
        // screen with extra index 0.
        super.onActivityResult(i, j, intent);
        // on a cancelled request 107 the user goes back to the main screen
        if(i == 107 && j != -1)
            MainActivity_.createIntent(this).extra("index", 0).start();
    }

}
