/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.caldelor.ylk.presentation.activityresult;

public interface VoidCallback {
    void invoke();
}
