// Stand-in for the Baidu map SDK (not served): base of search results, with their error state.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR }

    public ERRORNO error;
}
