/*
 * Requests one page of a shop's dynamic entries, starting from startId.
 */
package com.caldelor.ylk.presentation.shop;

public interface DynamicLoader {

    public void loadDynamics(String shopId, String startId, String pageSize);

}
