/*
 * Handles the retry button after a failed category load. It shows the goods panel again, empties
 * the category list, shows the loading dialog and asks the presenter for categories. The confirm
 * button stays hidden until onClassifyLoaded shows it.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.View;

class ReloadCategoriesClickListener implements View.OnClickListener {

    final SearchActivityBase activity;

    ReloadCategoriesClickListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodsContainer.setVisibility(View.VISIBLE);
        activity.shopContainer.setVisibility(View.GONE);
        activity.searchConfirmButton.setVisibility(View.GONE);
        activity.shopCategories.clear();
        activity.loadingDialog.show();
        activity.searchConfirmButton.setVisibility(View.GONE);
        activity.categoryPresenter.loadClassify();
    }
}
