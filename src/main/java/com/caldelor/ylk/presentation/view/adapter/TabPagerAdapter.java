/*
 * Supplies a fixed list of fragments and matching titles to a tabbed ViewPager. titles[position]
 * pairs with fragments.get(position), so the title array must be at least as long as the fragment
 * list.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private String[] titles;
	private FragmentManager fragmentManager;

	public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.fragmentManager = fm;
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Returning POSITION_NONE makes ViewPager treat every page as changed on
	    // notifyDataSetChanged and ask for its items again.
	    return POSITION_NONE;
	}
	
	
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * The empty body replaces the base behaviour, so this adapter does not detach fragments for
	 * pages that leave the retained range.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
