/*
 * Pull-to-refresh handler for the merchant list. Pulling down resets the active mode and starts
 * from a fresh location read; pulling up asks for that mode's next page.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MerchantListRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final MerchantListPage activity;

  MerchantListRefreshListener(MerchantListPage activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Only the active mode is reset, so the other tab keeps its cached rows and page number.
    if (this.activity.lbsPageMode == 2) {
      this.activity.resetLbsPaging();
    } else {
      this.activity.resetListPaging();
    }
    this.activity.loadMode = 1;
    // Clearing the position makes requestLocation read the service again before loading page 1.
    this.activity.clearLocation();
    this.activity.requestLocation();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // The active mode's page goes up before the request, and loadMode 2 lets a failure undo it
    // through decrementPage.
    if (this.activity.lbsPageMode == 2) {
      activity.lbsPageNo += 1;
    } else {
      activity.listPageNo += 1;
    }
    activity.loadMode = 2;
    activity.requestShops();
  }
}
