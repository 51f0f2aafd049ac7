/*
 * Pages a shop's goods into a pull-to-refresh list. onCreate reads the shop id from the arguments,
 * builds a ShopGoodsPresenter over goodsList, shows a progress dialog and requests the first page.
 * The view itself comes from a subclass, which calls setupViews once the widgets are bound. The
 * presenter answers through one of three callbacks, each of which dismisses the dialog, ends any
 * pull in progress and switches among the list, empty and error layouts. The same goodsList
 * instance is held by both the presenter and the adapter, so notifyDataSetChanged redraws the rows
 * from it.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;
import com.caldelor.ylk.presentation.shop.ShopGoodsLoader;
import com.caldelor.ylk.presentation.shop.ShopGoodsPresenter;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.adapter.ShopGoodListAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class NewShopFragment extends Fragment implements ShopGoodsCallback {

    public static final String TAG = LogUtil.makeLogTag(HotShopFragment.class, true);

    PullToRefreshListView refreshLayout;
    ListView listView;
    LinearLayout errorLayout;
    LinearLayout emptyLayout;
    Button retryButton;
    /**
     * Set once the end-of-list footer is in the list, so addFooter adds the footer no more than
     * once.
     */
    boolean loadingFooterAdded;
    ShopGoodListAdapter adapter;
    ShopGoodsLoader presenter;
    ArrayList<GoodListDataDto> goodsList = new ArrayList<GoodListDataDto>();
    String detailUrl = "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId=";
    int pageNo = 1;
    int pageSize = 10;
    int loadType = 1;
    /**
     * Static, so one sort value is shared by every instance of this fragment.
     */
    static String sortType = "1";
    View footerView;
    private CustomDialog progressDialog;
    String shopId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments Bundle holding "id"; getArguments() returns null when none was
        // set, and this line would then throw.
        shopId = getArguments().getString("id");
        presenter = new ShopGoodsPresenter(this, getActivity(), goodsList);
        progressDialog = new CustomDialog(getActivity());
        progressDialog.show();
        presenter.loadGoods(shopId, Integer.toString(pageNo), Integer.toString(pageSize), sortType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view, leaving the layout to a subclass such as NewShopFragment_, which
        // inflates one when this returns null.
        return null;
    }


    public void setupViews() {

        findListView();
        setupAdapter();
        setupListeners();

    }

    private void findListView() {

        ListView innerList = refreshLayout.getRefreshableView();
        listView = innerList;
    }

    private void setupAdapter() {

        adapter = new ShopGoodListAdapter(getActivity(), goodsList);
        listView.setAdapter(adapter);

    }

    private void setupListeners() {

        listView.setOnItemClickListener(new NewShopItemClickListener(this));
        refreshLayout.setOnRefreshListener(new NewShopRefreshListener(this));

    }


    @Override
    public void onGoodsLoaded(ObjectResult<ShopGoodsResponseDto> result) {

        // stopRefreshing and showListState dereference bound widgets, so this relies on
        // onViewChanged having run before the result arrives.
        progressDialog.dismiss();
        stopRefreshing();
        showListState();

        int totalPages = result.getData().getTotalPage();
        int currentPage = result.getData().getPageNo();

        updatePaging(currentPage, totalPages);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onStatusReceived(String status) {

        stopRefreshing();
        progressDialog.dismiss();

        // 2: a further page was being loaded, so step the page number back
        if (loadType == 2) {
            pageNo--;
        }

        // With no rows loaded, the empty layout replaces the list; with rows already shown, they
        // stay and the status text is only toasted.
        if (goodsList.isEmpty()) {
            showEmptyState();
        } else {
            showListState();
            showToast(status);
        }

    }

    @Override
    public void onLoadError(VolleyError error) {

        stopRefreshing();
        progressDialog.dismiss();

        if (loadType == 2) {
            pageNo--;
        }

        // Same split as onStatusReceived, but an empty list shows the error layout, and the toast
        // carries the generic loading-error message.
        if (goodsList.isEmpty()) {
            showErrorState();
        } else {
            showListState();
            showToast(getResources().getString(R.string.msg_error_loading_content));
        }

    }


    public void stopRefreshing() {

        // onRefreshComplete is called only while a pull is in progress; the first load started
        // from onCreate has no pull to end.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }

    }

    public void updatePaging(int currentPage, int totalPages) {

        // Example: currentPage 2 with totalPages 5 leaves more pages, so both pull directions stay
        // on; currentPage 5 of 5 adds the footer and limits pulling to the start. A reply with
        // totalPages 0 also counts as the last page.
        if (!hasMorePages(currentPage, totalPages)) {
            addFooter();
            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }

    public boolean hasMorePages(int currentPage, int totalPages) {
        return currentPage < totalPages;
    }

    public void addFooter() {

        if (!loadingFooterAdded) {

            LayoutInflater li = LayoutInflater.from(getActivity());
            // Inflating with listView as parent but attachToRoot false gives the footer layout
            // params suited to the list, while leaving the actual add to addFooterView.
            footerView = li.inflate(R.layout.game_app_lv_no_more, listView, false);
            listView.addFooterView(footerView);

            loadingFooterAdded = true;

        }

    }

    public void showErrorState() {

        refreshLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

    }

    public void showListState() {

        refreshLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

    }

    public void showEmptyState() {

        refreshLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

    }

    public void showToast(String status) {

        // Uses the application instance as the context rather than the fragment's activity.
        Toast.makeText(ZnkeApplication.getInstance(), status, Toast.LENGTH_SHORT).show();

    }

    public void reloadFirstPage() {

        // Resets to the first page; the request goes out before the dialog is shown, and the
        // callbacks dismiss the dialog.
        pageNo = 1;
        errorLayout.setVisibility(View.GONE);
        presenter.loadGoods(shopId, Integer.toString(pageNo), Integer.toString(pageSize), sortType);
        progressDialog.show();

    }

}
