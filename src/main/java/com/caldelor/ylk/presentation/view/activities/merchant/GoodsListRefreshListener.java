/*
 * Pull-to-refresh handler for the goods list: pulling down restarts from page 1, and pulling up
 * asks for the next page, both through loadGoods.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsListRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final MerchantGoodsListPage activity;

  GoodsListRefreshListener(MerchantGoodsListPage activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Rows are cleared and the adapter notified before reloading, so the old rows are not shown
    // while the first page loads; loadMode 1 marks a fresh load.
    activity.goods.clear();
    activity.adapter.notifyDataSetChanged();
    activity.pageNo = 1;
    activity.loadMode = 1;
    activity.loadGoods();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // loadMode 2 marks an append, so if this request fails the page's error callbacks undo the
    // increment, for example 3 back to 2.
    activity.pageNo++;
    activity.loadMode = 2;
    activity.loadGoods();
  }
}
