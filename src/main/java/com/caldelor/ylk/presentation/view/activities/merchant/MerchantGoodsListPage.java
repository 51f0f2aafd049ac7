/*
 * Shows a paged, pull-to-refresh list of a merchant's goods. initPresenter creates the loader over
 * the shared goods list and asks for the first page. The loader answers through showGoods,
 * showMessage or showLoadError, which close the dialog, end any refresh and choose between the
 * list, empty and error layouts. pageNo and loadMode are shared with the refresh listener: a
 * pull-up raises pageNo before loading, and the failure callbacks lower it again. A search result
 * swaps the keyword and starts again from page 1.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;
import com.caldelor.ylk.presentation.shop.GoodsListLoader;
import com.caldelor.ylk.presentation.shop.GoodsLoader;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.GoodListSimpleAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;

import java.util.ArrayList;

public class MerchantGoodsListPage extends BaseActivity implements GoodsListView
{
  GoodListSimpleAdapter adapter;

  TextView pageCountText;

  LinearLayout emptyLayout;

  LinearLayout errorLayout;

  /**
   * The same list object is handed to both the loader and the adapter. showGoods only notifies the
   * adapter, so new rows reach the screen through this shared list. Replacing the list instead of
   * clearing it would break that link.
   */
  ArrayList<GoodListDataDto> goods = new ArrayList<>();
  private CustomDialog loadingDialog;

  ListView listView;

  PullToRefreshListView refreshLayout;

  Button retryButton;

  /**
   * pageNo is the 1-based page requested next. With loadMode 1 the list is reloaded from the first
   * page; with loadMode 2 a page is appended, and only then does a failure roll pageNo back.
   */
  int pageNo = 1;
  private android.view.View footerView;
  /**
   * Stops the no-more footer from being added twice; nothing on this page removes it.
   */
  boolean footerAdded;

  private GoodsLoader presenter;

  private int pageSize = 10;

  String parentClassify;

  String childClassfy;

  String classifyId;

  int loadMode = 1;

  String categoryPath;

  String searchKeyword;

  @Override
  protected void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
  }

  @Override
  public void initPresenter() {
    // loadingDialog has to exist before loadGoods runs, because loadGoods shows it.
    this.presenter = new GoodsListLoader(this, goods, this);
    this.loadingDialog = new CustomDialog(this);
    loadGoods();
  }

  public void loadGoods() {
    this.loadingDialog.show();
    this.presenter.loadGoods(pageNo, pageSize, categoryPath, searchKeyword,classifyId);
  }

  /**
   * Order matters: findListView sets listView, which bindListeners and setupAdapter both use.
   */
  public void initViews() {
    // The header shows "parent/child" only when both names are present, for example "Shoes/Boots";
    // otherwise it keeps its layout text.
    if (!TextUtils.isEmpty(parentClassify) && !TextUtils.isEmpty(childClassfy)) {
      pageCountText.setText(parentClassify + "/" + childClassfy);
    }
    findListView();
    bindListeners();
    setupAdapter();
  }

  public void setupAdapter() {
    adapter = new GoodListSimpleAdapter(this,this.goods);
    listView.setAdapter(adapter);
  }

  public void findListView() {
    listView = refreshLayout.getRefreshableView();
  }

  public void showEmptyState() {
    refreshLayout.setVisibility(View.GONE);
    emptyLayout.setVisibility(View.VISIBLE);
    errorLayout.setVisibility(View.GONE);
  }

  public void showErrorState() {
    refreshLayout.setVisibility(View.GONE);
    emptyLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.VISIBLE);
  }

  public void showListState() {
    refreshLayout.setVisibility(View.VISIBLE);
    listView.setVisibility(View.VISIBLE);
    emptyLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.GONE);
  }

  /**
   * On the last page the footer is added and pull-up is turned off. For example, pageNo 3 of 3
   * leaves only pull-down, pageNo 2 of 3 keeps both directions, and totalPage 0 counts as no more
   * pages.
   */
  public void updatePagingMode(int pageNo, int totalPage) {
    if (!hasMorePages(pageNo, totalPage)) {
      addFooter();
      refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    } else {
      refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
    }
  }

  public void addFooter() {
    if (!footerAdded) {
      footerView = LayoutInflater.from(this).inflate(R.layout.game_app_lv_no_more, this.listView, false);
      listView.addFooterView(footerView);
      footerAdded = true;
    }
  }

  public void completeRefresh() {
    // onRefreshComplete runs only during a pull gesture, because loads also start from
    // initPresenter, search and retry with no refresh in progress.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.onRefreshComplete();
    }
  }

  public boolean hasMorePages(int pageNo, int totalPage) {
    return pageNo < totalPage;
  }

  public void bindListeners() {
    refreshLayout.setOnRefreshListener(new GoodsListRefreshListener(this));

    listView.setOnItemClickListener(new GoodsDetailClickListener(this));
  }

  /**
   * Rows below the header count are headers, and rows past getCount minus the footer count are
   * footers. With one header, 10 goods and the footer, getCount is 12, so only positions 1 to 10
   * pass.
   */
  public boolean isLoadableItem(int position) {
    return (position >= this.listView.getHeaderViewsCount()) && (isDataPosition(position));
  }

  public boolean isDataPosition(int position) {
    return position < this.listView.getCount() - this.listView.getFooterViewsCount();
  }

  /**
   * The search screen returns under request code 101. onSearchResult does not check the request
   * code, so its caller has to filter for 101.
   */
  public void openSearch() {
    MerchantSearchActivity_
            .intentBuilder(this)
            .withSource("from_other")
            .startForResult(101);
  }

  /**
   * Cancelled or data-less results leave the list as it is; otherwise the new keyword replaces
   * the old one and the list is cleared before reloading.
   */
  public void onSearchResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (data != null) {
        this.searchKeyword = data.getStringExtra("result_key");
        // An empty keyword still clears and reloads the list but leaves the old header text in
        // place.
        if (!TextUtils.isEmpty(searchKeyword)) {
          pageCountText.setText(searchKeyword);
        }
        goods.clear();
        adapter.notifyDataSetChanged();
        // Setting loadMode to 1 keeps a failed reload from lowering pageNo to 0.
        pageNo = 1;
        loadMode = 1;
        loadGoods();
      }
    }
  }

  public void finishPage()
  {
    finish();
  }

  @Override
  public void showGoods(ObjectResult<ShopGoodsResponseDto> responseDto) {
    loadingDialog.dismiss();
    completeRefresh();
    showListState();
    // Reads the page numbers from the response, for example pageNo 2 with totalPage 5, which keeps
    // pull-up on.
    int totalPage = responseDto.getData().getTotalPage();
    updatePagingMode(responseDto.getData().getPageNo(), totalPage);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showMessage(String message) {
    completeRefresh();
    // Undoes the pull-up increment: if a pull-up moved pageNo from 3 to 4 and failed, it goes back
    // to 3, so the next pull-up asks for page 4 again.
    if ((loadMode == 2)) {
      pageNo = (pageNo - 1);
    }
    // With no rows the empty layout replaces the list; with rows they stay visible and the message
    // is shown as a toast.
    if (this.goods.isEmpty()) {
      showEmptyState();
    } else {
      showListState();
      this.showToast(message);
    }
    loadingDialog.dismiss();
  }

  /**
   * A network failure on an empty list shows the error layout with its retry button; otherwise the
   * rows stay and a toast reports the error.
   */
  @Override
  public void showLoadError(VolleyError error) {
    completeRefresh();
    loadingDialog.dismiss();
    if ((loadMode == 2)) {
      pageNo = (pageNo - 1);
    }
    if (this.goods.isEmpty()) {
      showErrorState();
    } else {
      this.showListState();
      this.showToast(getResources().getString(R.string.error_network));
    }
  }

  /**
   * Repeats the last request with the current pageNo and loadMode unchanged.
   */
  public void retry() {
    this.loadGoods();
  }

  /**
   * Uses the application instance as the toast's context rather than this activity.
   */
  public void showToast(String text) {
    Toast.makeText(ZnkeApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
  }
}
