/*
 * Handles taps in the top-level category list. It marks the tapped row as selected, stores that
 * row's id and path as the current category, and fills the second-level list with the row's
 * children.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.OnClassifyClickListener;

class CategorySelectedListener implements OnClassifyClickListener {

    final SearchActivityBase activity;

    CategorySelectedListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.categoryAdapter.setSelectedPosition(position);
        activity.categoryAdapter.notifyDataSetChanged();

        // The shared subCategories field gets a new list object here, so subCategoryAdapter must
        // be given that list explicitly below.
        activity.subCategories = activity.shopCategories.get(position).getChildCategoryList();
        // 记录categoryId和path
        activity.categoryId = activity.shopCategories.get(position).getCategoryId();
        activity.categoryPath = activity.shopCategories.get(position).getPath();

        activity.subCategoryAdapter.setClassifyList(activity.subCategories);
        activity.subCategoryAdapter.notifyDataSetChanged();
    }
}
