/*
 * Lets a presenter show or hide the shop history panel of the search screen.
 */
package com.caldelor.ylk.presentation.view.activities.search;

public interface SearchResultsView {

    public void showResults();

    public void hideResults();
}
