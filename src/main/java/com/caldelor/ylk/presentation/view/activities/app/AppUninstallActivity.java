/*
 * Hosts two fragment tabs under a toolbar and shows counts reported by the fragments in the tab
 * titles. initViews must call setupFragments before setupPagerAdapter, because the adapter is
 * built from the fragments list. setupTabs comes last because the indicator should bind to the
 * pager only once its adapter is set. Both count setters rewrite both titles in tabTitles and ask
 * the indicator to redraw.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.search.SearchActivity_;
import com.caldelor.ylk.presentation.view.adapter.TabPagerAdapter;
import com.caldelor.ylk.presentation.view.fragments.AppUninstallFragment;
import com.caldelor.ylk.presentation.view.fragments.AppUninstallFragment_;
import com.caldelor.ylk.presentation.view.fragments.AppUninstallSystemFragment;
import com.caldelor.ylk.presentation.view.fragments.AppUninstallSystemFragment_;
import com.caldelor.ylk.util.LogUtil;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AppUninstallActivity extends BaseActivity {

    public static final String TAG = LogUtil.getTag(AppUninstallActivity.class, true);

    Toolbar toolbar;

    TabPageIndicator tabIndicator;

    ViewPager viewPager;

    private AppUninstallFragment uninstallFragment;

    private AppUninstallSystemFragment systemFragment;

    private List<Fragment> fragments;

    private TabPagerAdapter pagerAdapter;

    /**
     * The count setters overwrite each element with a fixed base label plus a count, so repeated
     * updates replace the count rather than stacking them.
     */
    private String[] tabTitles = {"已安装", "系统应用"};

    public int installedCount;

    public int systemCount;

    /**
     * Rebuilds both titles, using the stored systemCount for the second. For example,
     * installedCount 12 with systemCount 0 gives a first title ending "(12)" and a second ending
     * "(0)". tabIndicator must already exist, so this should only be called after initViews.
     */
    public void setInstalledCount(int installedCount) {
        this.installedCount = installedCount;
        tabTitles[0] = "已安装(" + installedCount + ")";
        tabTitles[1] = "系统应用(" + getSystemCount() + ")";
        tabIndicator.notifyDataSetChanged();
    }

    public int getSystemCount() {
        return systemCount;
    }

    /**
     * Mirrors setInstalledCount: both titles are rebuilt, here with the stored installedCount for
     * the first.
     */
    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
        tabTitles[0] = "已安装(" + installedCount + ")";
        tabTitles[1] = "系统应用(" + getSystemCount() + ")";
        tabIndicator.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {

    }

    public void initViews() {
        setupFragments();
        setupToolbar();
        setupPagerAdapter();
        setupTabs();
    }

    public void setupToolbar() {
        toolbar.setTitle("应用卸载");
        toolbar.setTitleTextColor(getResources().getColor(
                android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
    }


    private void setupPagerAdapter() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Jumps to the first tab without animation.
        viewPager.setCurrentItem(0, false);
        // An offscreen limit of 1 keeps the neighbouring page alive, so with two tabs both
        // fragments stay created whichever one is shown.
        viewPager.setOffscreenPageLimit(1);
    }

    public void setupTabs() {
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Each fragment gets a "type" argument, 1 or 2, before it is attached. The order in which
     * fragments are added fixes the page order, which must match the order of tabTitles.
     */
    protected void setupFragments() {
        fragments = new ArrayList<Fragment>();
        uninstallFragment = new AppUninstallFragment_();
        Bundle uninstallBundle = new Bundle();
        uninstallBundle.putInt("type", 1);
        uninstallFragment.setArguments(uninstallBundle);
        fragments.add(uninstallFragment);

        systemFragment = new AppUninstallSystemFragment_();
        Bundle systemBundle = new Bundle();
        systemBundle.putInt("type", 2);
        systemFragment.setArguments(systemBundle);
        fragments.add(systemFragment);
    }

    public void openSearch() {
        // Request code 101 identifies this launch when the search screen returns a result.
        SearchActivity_.intentBuilder(this)
                .source("from_other")
                .mode(2)
                .startForResult(101);
    }


}
