/*
 * Turns a list of shop ads into a ViewPager that seems to scroll without end. The page count is
 * effectively unlimited, and each position maps back onto the list by modulo. Each page is a
 * ShopImageDetailFragment_ built from that ad's picture and link URLs.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.caldelor.ylk.presentation.model.dto.ShopAdsResponseDto;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopImageDetailFragment_;

import java.util.ArrayList;
import java.util.List;

public class ShopAdsPagerAdapter extends FragmentStatePagerAdapter {

    private List<ShopAdsResponseDto> pages = new ArrayList<ShopAdsResponseDto>();

    public ShopAdsPagerAdapter(FragmentManager fm, List<ShopAdsResponseDto> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the pager appear to loop. An empty list gives no pages, so
        // getItem never takes a modulo by zero.
        return pages.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // With 3 ads, position 7 shows ad 1, since 7 % 3 = 1.
            Fragment f = ShopImageDetailFragment_.newInstance(
                    pages.get(position % pages.size()).getPicUrl(), pages.get(position % pages.size()).getLinkUrl());
            return f;
        } catch (Exception ex) {
            throw ex;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
