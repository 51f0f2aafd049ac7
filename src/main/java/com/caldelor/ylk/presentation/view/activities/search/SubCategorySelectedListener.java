/*
 * Tapping a second-level category selects it and immediately submits the current keyword with that
 * category, routed the same way as the confirm button. From "from_home" it opens the goods list.
 * Otherwise it returns a result if the mode is unchanged since launch, or opens a goods list
 * flagged fromSearch. The screen closes in every branch.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.activities.goods.GoodsListActivity_;
import com.caldelor.ylk.presentation.view.adapter.OnClassifyItemClickListener;

class SubCategorySelectedListener implements OnClassifyItemClickListener {

    final SearchActivityBase activity;

    SubCategorySelectedListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The selection overwrites categoryId and categoryPath before routing, so the chosen
        // subcategory is sent rather than its parent.
        activity.categoryId = activity.subCategories.get(position).getCategoryId();
        activity.categoryPath = activity.subCategories.get(position).getPath();
        if ("from_home".equals(activity.source)) {
            GoodsListActivity_.createIntentBuilder(activity)
                    .keyword(activity.searchInput.getText().toString())
                    .categoryId(activity.categoryId)
                    .path(activity.categoryPath).start();
            activity.finish();
            return;
        }
        if (activity.searchMode == activity.originMode) {
            Intent intent = activity.getIntent();
            intent.putExtra("result_key", activity.searchInput.getText().toString());
            intent.putExtra("mCategoryId", activity.categoryId);
            intent.putExtra("mPath", activity.categoryPath);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            GoodsListActivity_.createIntentBuilder(activity)
                    .keyword(activity.searchInput.getText().toString())
                    .categoryId(activity.categoryId)
                    .path(activity.categoryPath).fromSearch(true).start();
            activity.finish();
        }
    }
}
