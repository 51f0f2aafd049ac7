/*
 * Caches the title and value views of one view_goods_filter row, for use by GoodsFilterAdapter.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.TextView;

class FilterViewHolder {
   TextView titleView;
   TextView valueView;
}
