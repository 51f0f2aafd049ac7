/*
 * Opens the detail web page for a tapped goods row, passing the row's fashionId both inside the
 * page URL and as its own extra.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;
import android.widget.AdapterView;

import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListActivityBase activity;

    GoodsItemClickListener(GoodsListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on header or footer rows are ignored; the header count is subtracted to turn the
        // list position into a goodsList index, so with one header, position 1 maps to item 0.
        if(activity.isGoodsItem(position)) {
            String fashionId = activity.goodsList.get(position - activity.goodsListView.getHeaderViewsCount()).getFashionId();
            DetailWebActivity_.intent(activity)
                    .url("http://m.shop.example/view/goods/shangpinxiangqing.jsp?fashionId=" + fashionId)
                    .fashionId(fashionId)
                    .start();
        }
    }
}
