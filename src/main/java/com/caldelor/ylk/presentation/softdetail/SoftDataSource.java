/*
 * Contract for loading one app's details and a page of its comments.
 */
package com.caldelor.ylk.presentation.softdetail;

public interface SoftDataSource {
    void loadSoft(String id);

    void loadComments(String softId, int page, int pageSize);
}
