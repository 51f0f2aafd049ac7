/*
 * Opens the goods detail web page for a tapped followed-goods row, handing DetailWebActivity_ both
 * the detail address and the fashion id.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;

class AttentionGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final AttentionGoodsFragment fragment;

    AttentionGoodsItemClickListener(AttentionGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is shifted down by one to index goods, so position 1 opens
        // goods.get(0); its fashion id is appended to a fixed detail address and is also passed on
        // its own.
        DetailWebActivity_.intent(fragment.getActivity())
                .url("http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId="+fragment.goods.get(position-1).getFashionId()).
                fashionId(fragment.goods.get(position-1).getFashionId()).start();
    }
}
