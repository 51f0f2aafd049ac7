package com.caldelor.ylk.presentation.view.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid used by the shop page's goods list.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
