/*
 * Contract for storing a value under a string key, with one overload for strings and one for
 * booleans.
 */
package com.caldelor.ylk.presentation.view.fragments;

public interface PreferenceWriter {
    void put(String key, String value);

    void put(String key, boolean value);
}
