/*
 * Runs a new search with the keyword of the tapped history entry.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.OnHistoryItemClickListener;

class HistoryItemClickListener implements OnHistoryItemClickListener {

    final SearchActivityBase activity;

    HistoryItemClickListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Positions past the end of historyItems are ignored, for example a tap that arrives after
        // the list was cleared for a reload.
        if (pos < activity.historyItems.size()) {
            activity.search(activity.historyItems.get(pos).getKeyword());
        }
    }
}
