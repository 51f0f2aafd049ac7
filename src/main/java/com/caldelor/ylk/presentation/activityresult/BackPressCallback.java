/*
 * Contract with one back-press hook that returns a boolean to its caller.
 */
package com.caldelor.ylk.presentation.activityresult;

public interface BackPressCallback {
    boolean onBackPressed();
}
