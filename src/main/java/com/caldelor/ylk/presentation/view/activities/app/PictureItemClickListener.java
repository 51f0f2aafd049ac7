/*
 * Opens the picture viewer when a screenshot is tapped. It passes the activity's image URL list
 * and the tapped item's adapter id as the start position.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PictureItemClickListener implements AdapterView.OnItemClickListener {

    final AppDetailActivity activity;

    PictureItemClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,View view, int position, long id) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("imageurls", activity.getImageUrls());
        // getItemIdAtPosition returns a long, so the extra is stored as a long, and the receiving
        // screen must read it with getLongExtra.
        intent.putExtra("position", activity.screenshotList.getItemIdAtPosition(position));
        intent.setClass(activity, AppDetailPictureActivity_.class);
        activity.startActivity(intent);
    }
}
