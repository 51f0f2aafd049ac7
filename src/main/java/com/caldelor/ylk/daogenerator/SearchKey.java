/*
 * Plain data holder for one search_key row, read and written by SearchKeyDao through the
 * four-argument constructor and the getters.
 */
package com.caldelor.ylk.daogenerator;

import java.util.Date;

/**
 * Entity of table search_key: one search history entry; count holds the search type.
 */
public class SearchKey {

    private Long id;
    private String keyword;
    /**
     * A primitive for a NOT NULL column, so an entity from the no-argument constructor stores 0
     * here unless this is set.
     */
    private int count;
    /**
     * Must be set before an insert or update, since SearchKeyDao.bindValues calls getTime() on it.
     */
    private Date searchTime;

    public SearchKey() {
    }

    public SearchKey(Long id, String keyword, int count, Date searchTime) {
        this.id = id;
        this.keyword = keyword;
        this.count = count;
        this.searchTime = searchTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(Date searchTime) {
        this.searchTime = searchTime;
    }
}
