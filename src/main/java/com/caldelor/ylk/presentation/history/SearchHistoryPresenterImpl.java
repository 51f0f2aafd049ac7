/*
 * Records searches and starts history loads for a search screen. loadHistory hands the work to a
 * LoadHistoryTask, which fills the shared history list. recordSearch reads the stored keys
 * directly, then updates, inserts or evicts them through HistoryCleaner.
 */
package com.caldelor.ylk.presentation.history;

import android.content.Context;
import android.text.TextUtils;

import com.caldelor.ylk.daogenerator.SearchKey;
import com.caldelor.ylk.module.provider.HistoryCleaner;
import com.caldelor.ylk.presentation.view.activities.search.SearchResultsView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchHistoryPresenterImpl implements SearchHistoryPresenter {

    Context context;
    /**
     * Shared with the caller and refilled in place by LoadHistoryTask, so anyone holding the same
     * list sees the new entries.
     */
    ArrayList<SearchKey> history;
    SearchResultsView view;

    public SearchHistoryPresenterImpl(Context context, SearchResultsView view, ArrayList<SearchKey> history) {
        this.view = view;
        this.context = context;
        this.history = history;
    }

    @Override
    public void loadHistory(int limitCount) {
        LoadHistoryTask task = new LoadHistoryTask(this, limitCount);
        task.execute();
    }

    @Override
    public void recordSearch(String keySearch, int idType) {
        List<SearchKey> historys;
        boolean dup = false;
        // A null or empty keyword, or a type of 0, makes the call a no-op.
        if (!TextUtils.isEmpty(keySearch) && idType != 0) {
            historys = HistoryCleaner.queryHistory(context, idType);
            if (historys != null && historys.size() > 0) {
                for (SearchKey key : historys) {
                    // Exact text match. Only the first matching key has its time refreshed, so the
                    // same keyword is not stored twice.
                    if (key != null && TextUtils.equals(keySearch, key.getKeyword())) {
                        updateHistory(key);
                        dup = true;
                        break;
                    }
                }
                if (!dup) {
                    // list is full: drop the last entry before inserting
                    if (historys.size() == 10) {
                        // Example: with 10 keys returned, the one at index 9 is deleted before the
                        // new key is added.
                        deleteHistory(historys.get(9));
                        insertHistory(keySearch, idType);
                    } else {
                        insertHistory(keySearch, idType);
                    }
                }
            } else {
                insertHistory(keySearch, idType);
            }
        }
    }

    public void insertHistory(String keySearch, int idType) {
        SearchKey key = new SearchKey();
        key.setKeyword(keySearch);
        // The type id goes into the count field, and recordSearch passes the same id to
        // queryHistory.
        key.setCount(idType);
        key.setSearchTime(new Date(System.currentTimeMillis()));
        HistoryCleaner.insert(context, key);
    }

    public void updateHistory(SearchKey key) {
        key.setSearchTime(new Date(System.currentTimeMillis()));
        HistoryCleaner.update(context, key);
    }

    public void deleteHistory(SearchKey key) {
        HistoryCleaner.delete(context, key.getId());
    }
}
