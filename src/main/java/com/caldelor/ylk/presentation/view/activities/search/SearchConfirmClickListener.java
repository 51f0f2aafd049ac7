/*
 * Handles the confirm button by submitting the typed keyword together with the selected category,
 * always toward the goods list. From "from_home" it opens the goods list and closes. Otherwise it
 * returns keyword, category id and path as a result when searchMode still equals originMode, or
 * opens the goods list flagged fromSearch.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.activities.goods.GoodsListActivity_;

class SearchConfirmClickListener implements View.OnClickListener {

    final SearchActivityBase activity;

    SearchConfirmClickListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike SearchActivityBase.search, this handler does not check for an empty keyword or a
        // missing source.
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
