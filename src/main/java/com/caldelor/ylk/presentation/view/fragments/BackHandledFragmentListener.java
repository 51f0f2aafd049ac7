/*
 * Contract through which a BackHandledFragment reports itself via onBackHandled.
 */
package com.caldelor.ylk.presentation.view.fragments;

public interface BackHandledFragmentListener {
    void onBackHandled(BackHandledFragment fragment);
}
