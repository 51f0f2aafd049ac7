package com.caldelor.ylk.presentation.view.widgets;

/**
 * Told each time CustomRadioGroup selects an item; the listener reads the index from the group.
 */
public interface OnCheckChangedListener {
    void onCheckChanged();
}
