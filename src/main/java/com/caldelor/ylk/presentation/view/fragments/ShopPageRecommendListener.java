/*
 * Fills the shop page's recommendation area from a Volley response. onResponse casts the raw
 * result and hands it to handleRecommendResponse, which writes goods names, prices and thumbnails
 * into the fragment's labels and banner images. With one item only the top slot is filled and the
 * third section is hidden. With more, the first two items fill both slots, and with none the whole
 * secondary layout is hidden.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

import com.android.volley.Response;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopRecommendDto;
import com.caldelor.ylk.util.LogUtil;

import java.util.List;

class ShopPageRecommendListener implements Response.Listener {
    final ShopPageFragment fragment;

    ShopPageRecommendListener(ShopPageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object o) {
        // The listener is raw, so the response must be a ListResult of ShopRecommendDto; any other
        // type throws ClassCastException here.
        handleRecommendResponse((ListResult<ShopRecommendDto>) o);
    }

    public void handleRecommendResponse(ListResult<ShopRecommendDto> result) {
        if (result.isSuccess()) {
            List<ShopRecommendDto> items = result.getItems();
            if (items != null && !items.isEmpty()) {
                // Items are appended and not replaced, so the size checks and the indices 0 and 1
                // also count entries already in recommendList.
                fragment.recommendList.addAll(items);
                if (fragment.recommendList.size() == 1) {
                    fragment.labelOne.setText(fragment.recommendList.get(0).getGoodsName());
                    // Prices arrive in hundredths: a salePrice of 1999 becomes 19.99 before
                    // priceFormat and the "￥" prefix are applied.
                    fragment.labelThree.setText("￥" + fragment.priceFormat.format(fragment.recommendList.get(0).getSalePrice() / 100.0));
                    fragment.topBanner.setDefaultImageResId(R.drawable.ad_default_page);
                    fragment.topBanner.setErrorImageResId(R.drawable.ad_default_page);
                    fragment.topBanner.setImageUrl(fragment.recommendList.get(0).getThumbImg(), fragment.imageLoader);
                    fragment.sectionThree.setVisibility(View.GONE);
                    fragment.dividerThree.setVisibility(View.GONE);
                } else {
                    fragment.labelOne.setText(fragment.recommendList.get(0).getGoodsName());
                    fragment.labelTwo.setText(fragment.recommendList.get(1).getGoodsName());
                    fragment.labelThree.setText("￥" + fragment.priceFormat.format(fragment.recommendList.get(0).getSalePrice() / 100.0));
                    fragment.labelFour.setText("￥" + fragment.priceFormat.format(fragment.recommendList.get(1).getSalePrice() / 100.0));
                    fragment.topBanner.setDefaultImageResId(R.drawable.ad_default_page);
                    fragment.topBanner.setErrorImageResId(R.drawable.ad_default_page);
                    fragment.topBanner.setImageUrl(fragment.recommendList.get(0).getThumbImg(), fragment.imageLoader);
                    fragment.bottomBanner.setDefaultImageResId(R.drawable.ad_default_page);
                    fragment.bottomBanner.setErrorImageResId(R.drawable.ad_default_page);
                    fragment.bottomBanner.setImageUrl(fragment.recommendList.get(1).getThumbImg(), fragment.imageLoader);
                }
            } else {
                // An empty or null item list hides the secondary layout and its divider rather
                // than showing empty slots.
                fragment.secondaryLayout.setVisibility(View.GONE);
                fragment.dividerTwo.setVisibility(View.GONE);
            }
        } else {
            // On failure only the result's detail is logged, and the views are left as they were.
            LogUtil.e(ShopPageFragment.TAG, "请求失败" + result.getDetail());
        }
    }
}
