/*
 * Single-method contract for back-press handling, returning a boolean to the caller.
 */
package com.caldelor.ylk.presentation.activityresult;

public interface BackPressHandler {
    /**
     * @return 是否已处理返回事件
     */
    boolean onBackPressed();
}
