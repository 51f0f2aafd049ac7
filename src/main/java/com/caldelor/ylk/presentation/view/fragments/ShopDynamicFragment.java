/*
 * Shows a paged list of an activity's dynamics with pull to refresh. onCreate reads the id
 * argument, creates a DynamicListPresenter over dynamicList, shows a progress dialog and requests
 * page one. A subclass supplies the view and calls setupViews once the widgets are bound. Results
 * come back through onDynamicLoaded, onStatusReceived or onLoadError, each of which dismisses the
 * dialog, ends any pull and chooses among the list, empty and error layouts. dynamicList is the
 * single list held by both the presenter and the adapter, so notifyDataSetChanged redraws the rows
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

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.DynamicDto;
import com.caldelor.ylk.presentation.model.dto.ShopDynamicDto;
import com.caldelor.ylk.presentation.shop.DynamicListPresenter;
import com.caldelor.ylk.presentation.shop.DynamicLoader;
import com.caldelor.ylk.presentation.view.adapter.DynamicAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;

import java.util.ArrayList;

public class ShopDynamicFragment extends Fragment implements ShopDynamicCallback{

    PullToRefreshListView refreshLayout;
    LinearLayout errorLayout;
    LinearLayout emptyLayout;
    Button retryButton;
    String activityId;
    ListView listView;
    DynamicAdapter adapter;
    ArrayList<DynamicDto> dynamicList = new ArrayList<DynamicDto>();
    View footerView;
    boolean footerAdded;
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Checked by the status and error callbacks: when it is 2, they step pageNo back by one.
     */
    int loadType = 1;
    String detailPath = "/view/activity/activity_extend_details.jsp?id=";
    DynamicLoader presenter;
    private CustomDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle containing "id"; without one, getArguments() returns null and
        // this line throws.
        activityId = getArguments().getString("id");
        presenter = new DynamicListPresenter(this, getActivity(), dynamicList);
        progressDialog = new CustomDialog(getActivity());
        progressDialog.show();
        presenter.loadDynamics(activityId, Integer.toString(pageNo), Integer.toString(pageSize));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No view is built here; the subclass inflates fragment_shop_dynamic when this returns
        // null.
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
        adapter = new DynamicAdapter(getActivity(), dynamicList);
        listView.setAdapter(adapter);
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new ShopDynamicItemClickListener(this));
        refreshLayout.setOnRefreshListener(new ShopDynamicRefreshListener(this)); // pull to refresh
    }


    //  callback


    @Override
    public void onDynamicLoaded(ObjectResult<ShopDynamicDto> result) { // listener to result of server
        // The helpers below dereference bound widgets, so a result must not arrive before
        // setupViews has run.
        progressDialog.dismiss();
        stopRefreshing();
        showListState();
        int totalPages = result.getData().getTotalPages();
        int currentPage = result.getData().getPageNo();
        updatePaging(currentPage, totalPages); // check more pages
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusReceived(String status) {
        stopRefreshing();
        progressDialog.dismiss();
        if (loadType == 2) {
            pageNo--;
        }
        // No message is shown here; when rows already exist, they simply stay visible.
        if (dynamicList.isEmpty()) {
            showEmptyState();
        } else {
            showListState();
        }
    }

    @Override
    public void onLoadError(VolleyError error) {
        stopRefreshing();
        progressDialog.dismiss();
        if (loadType == 2) {
            pageNo--; // minus 1 when add errors
        }
        // An empty list leaves nothing to fall back on, so the error layout is shown; otherwise
        // the loaded rows remain.
        if (dynamicList.isEmpty()) {
            showErrorState();
        } else {
            showListState();
        }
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

    public void showEmptyState() {
        refreshLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void stopRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    public void updatePaging(int currentPage, int totalPages) { // check if still more data to be loaded
        // Example: currentPage 3 of totalPages 3 is the last page, so the footer is added and only
        // pulling from the start is allowed; page 1 of 3 keeps both directions.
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

    public void addFooter() { // no more pages on the server: append the end-of-list footer once
        if (!footerAdded) {
            LayoutInflater li = LayoutInflater.from(getActivity());
            footerView = li.inflate(R.layout.game_app_lv_no_more, listView, false);
            listView.addFooterView(footerView);
            footerAdded = true;
        }
    }

    public boolean isRealItem(int position) {
        // Positions count header and footer views as list items. Example: one header, ten rows and
        // one footer give getCount() 12. Position 0 fails the header check, 11 fails
        // isBeforeFooter because 11 < 12 - 1 is false, and positions 1 through 10 pass.
        return (position >= listView.getHeaderViewsCount() && isBeforeFooter(position));
    }

    public boolean isBeforeFooter(int position) {
        // getCount() here includes header and footer views, which is why the footer count is
        // subtracted.
        return position < listView.getCount() - listView.getFooterViewsCount();
    }

}
