/*
 * Item click listener that opens the detail screen for a tapped list entry, and only for positions
 * the fragment's isDataPosition accepts.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

class AppListItemClick implements AdapterView.OnItemClickListener {
    final AppListFragment fragment;

    AppListItemClick(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(fragment.isDataPosition(position)) {
            // ListView positions count header rows, so the header count is subtracted; with one
            // header, position 3 opens item index 2.
            fragment.loader.openSoftDetail(position - fragment.listView.getHeaderViewsCount());
        }
    }
}
