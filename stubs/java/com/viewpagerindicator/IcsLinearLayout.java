// Stand-in for ViewPagerIndicator's IcsLinearLayout (its own copy does not compile against API 35):
// the row that holds the indicator's tabs or icons. A plain LinearLayout that takes its divider,
// showDividers and dividerPadding from the indicator style named by the given theme attribute.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.LinearLayout;

class IcsLinearLayout extends LinearLayout {
    private static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding };

    IcsLinearLayout(Context context, int themeAttr) {
        super(context);
        TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS, themeAttr, 0);
        setDividerDrawable(a.getDrawable(0));
        setShowDividers(a.getInt(1, SHOW_DIVIDER_NONE));
        setDividerPadding(a.getDimensionPixelSize(2, 0));
        a.recycle();
    }
}
