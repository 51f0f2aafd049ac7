/*
 * Loads saved search keys on a background thread and puts them into a presenter's shared history
 * list. doInBackground calls queryHistory, which reads from HistoryCleaner with the presenter's
 * context and the stored limit. onPostExecute then calls deliverResult, which either refills the
 * list and shows results or hides them.
 */
package com.caldelor.ylk.presentation.history;

import android.os.AsyncTask;

import com.caldelor.ylk.daogenerator.SearchKey;
import com.caldelor.ylk.module.provider.HistoryCleaner;

import java.util.List;

public class LoadHistoryTask extends AsyncTask<Void, Void, List<SearchKey>> {

    final SearchHistoryPresenterImpl presenter;
    int limit;

    public LoadHistoryTask(SearchHistoryPresenterImpl presenter, int limit) {
        super();
        this.presenter = presenter;
        this.limit = limit;
    }

    @Override
    protected List<SearchKey> doInBackground(Void... params) {
        return queryHistory(params);
    }

    protected List<SearchKey> queryHistory(Void... params) {
        return HistoryCleaner.queryHistory(presenter.context, limit);
    }

    @Override
    protected void onPostExecute(List<SearchKey> result) {
        deliverResult(result);
    }

    protected void deliverResult(List<SearchKey> result) {
        super.onPostExecute(result);
        // A null or empty result leaves the old list contents in place; only the view is told to
        // hide.
        if (result != null && result.size() > 0) {
            presenter.history.clear();
            presenter.history.addAll(result);
            presenter.view.showResults();
        } else {
            presenter.view.hideResults();
        }
    }
}
