/*
 * Volley listener for the shop page's ad list: on success it appends the returned ads and shows
 * banners, an empty result gets a placeholder background, and on failure the ad section is hidden.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;
import com.android.volley.Response;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopAdsResponseDto;

import java.util.List;

class ShopAdsListener implements Response.Listener<ListResult<ShopAdsResponseDto>> {
    final ShopPageFragment fragment;

    ShopAdsListener(ShopPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ListResult<ShopAdsResponseDto> response) {
        this.handleAdsResponse(response);
    }

    public void handleAdsResponse(ListResult<ShopAdsResponseDto> response) {
        if (response.isSuccess()) {
            List list;
            if ((list = response.getItems()) != null && !list.isEmpty()) {
                // adsList is only appended to here, so each non-empty response adds to the ads
                // already held, and showBanners gets the whole accumulated list.
                this.fragment.adsList.addAll(list);
                this.fragment.showBanners(this.fragment.adsList);
            } else {
                // Null and empty item lists both land here; the section stays visible with the
                // placeholder drawable as its background.
                this.fragment.sectionOne.setBackgroundDrawable(this.fragment.getActivity().getResources().getDrawable(R.drawable.app_not_found_img));
            }
        } else {
            // A failed response hides the ad section and its divider.
            this.fragment.sectionOne.setVisibility(View.GONE);
            this.fragment.dividerOne.setVisibility(View.GONE);
        }

    }
}
