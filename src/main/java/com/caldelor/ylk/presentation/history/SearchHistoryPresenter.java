/*
 * Contract for loading saved search keys and recording a new search.
 */
package com.caldelor.ylk.presentation.history;

public interface SearchHistoryPresenter {
    public void loadHistory(int limitCount);

    public void recordSearch(String keySearch, int idType);

}
