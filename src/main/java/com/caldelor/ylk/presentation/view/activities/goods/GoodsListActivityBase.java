/*
 * Shows a pageable, sortable and filterable list of goods in a pull-to-refresh list, with a
 * right-side drawer that holds the filter rows and a free-shipping checkbox. A refresh clears the
 * list, asks the location service for a position and, once one is available or the location
 * observer reports, fills longitude, latitude and city and asks the presenter for goods and
 * filters. The presenter is given the same goodsList and filters instances that the adapters
 * display, and results come back through the GoodsListView callbacks, which choose between the
 * list, empty and error views and set the pull mode. pageNo, requestType, loadMode and
 * filterLoaded are the shared state that ties these steps together, and initPresenter and
 * initViews must both run before any load starts.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.baidu.BaiduLocationService;
import com.caldelor.ylk.baidu.LocationResult;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.GoodsFilterResponseDto;
import com.caldelor.ylk.presentation.model.dto.GoodsListResponseDto;
import com.caldelor.ylk.presentation.goodslist.GoodsListPresenter;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.adapter.GoodListAdapter;
import com.caldelor.ylk.presentation.view.adapter.GoodsFilterAdapter;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.search.SearchActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.ListViewUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class GoodsListActivityBase extends BaseActivity implements GoodsListView {

    public static final String TAG = LogUtil.makeTag(GoodsListActivityBase.class, true);

    /**
     * Category id, search key and path are sent with each goods or filter query;
     * normalizeFilterArgs replaces null or empty values with empty strings.
     */
    String mCategoryId;

    String mKey;

    String mPath;

    /**
     * Title shown in cityText when there is no search key.
     */
    String mCategoryName;

    RelativeLayout searchLayout;
    DrawerLayout drawerLayout;
    PullToRefreshListView pullToRefreshList;
    LinearLayout emptyLayout;
    LinearLayout errorLayout;
    ListView filterListView;
    ProgressBar progressBar;
    Button filterButton;
    Button retryButton;
    CheckBox freeShippingCheckBox;
    TextView cityText;

    List<TextView> sortTextViews;
    List<ImageView> sortArrows;

    ListView goodsListView;
    GoodListAdapter goodsAdapter;
    /**
     * Backing list of the goods adapter; a position in goodsListView is offset from an index in
     * this list by the header count.
     */
    ArrayList<GoodListDataDto> goodsList = new ArrayList<GoodListDataDto>();

    /**
     * 1-based page to request. A pull-up increments it before loading and a failed pull-up
     * decrements it again, so page 3 becomes 4 and goes back to 3 if that load fails.
     */
    int pageNo = 1;
    private int pageSize = 10;
    // 1 刷新, 2 加载更多
    int requestType = 1;

    /**
     * Filter rows shown in the drawer; onFilterResult edits them in place and every goods query
     * reads them.
     */
    ArrayList<GoodsFilterResponseDto> filters = new ArrayList<GoodsFilterResponseDto>();
    /**
     * Cloned snapshot of the filters, taken when they finish loading, that resetFilters restores
     * from.
     */
    private ArrayList<GoodsFilterResponseDto> savedFilters = new ArrayList<GoodsFilterResponseDto>();

    /**
     * Index of the filter row tapped last; it stays -1 until a row is tapped.
     */
    int selectedFilterIndex = -1;
    private GoodsFilterAdapter filterAdapter;
    private GoodsListPresenter presenter;
    private CustomDialog loadingDialog;

    // flag
    boolean fromGoodsSearch;
    /**
     * True while the no-more footer is attached, so it is added at most once and refreshGoods
     * knows to remove it.
     */
    boolean footerAdded;
    /**
     * Set when a filter load succeeds; while it is true, loadFilters and showFilterLoading do
     * nothing.
     */
    private boolean filterLoaded;

    // value
    private String longitude;
    private String latitude;
    private String city;

    // view
    private View footerView;

    // components
    private BaiduLocationService locationManager;
    private LocationResult currentLocation;

    // order value
    private String sortField = "";
    /**
     * Paired with sortField and sent with each query; both are empty for the default tab.
     */
    private String sortOrder = "";
    String freeShipping = "";
    /**
     * refreshGoods sets this to "lbs", and applying either the stored or the default location
     * switches it to "list".
     */
    private String loadMode = "lbs";  // 用于判断是加载商品列表还是加载定位信息

    /**
     * A single observer instance, so onPause removes the same object that onResume and
     * initLocation added.
     */
    Observer locationObserver = new LocationObserver(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown by refreshGoods and by loadGoods(true); each of the three list callbacks dismisses
        // it.
        loadingDialog = new CustomDialog(this);
    }

    public void initViews() {
        // 处理商品分类传来的数据
        normalizeFilterArgs();
        // Order matters: findGoodsListView must run before initListeners and initAdapter, which
        // use goodsListView, and initAdapter and initLocation must run before refreshGoods, which
        // uses goodsAdapter and locationManager.
        selectSortTab(0);
        updateCityText();
        findGoodsListView();
        initFilterList();
        initListeners();
        initAdapter();
        initLocation();
        refreshGoods();
    }

    @Override
    public void initPresenter() {

        // Both lists are passed by reference, so the presenter and the adapters work on the same
        // contents; loadGoods and loadFilters need this presenter to be set first.
        presenter = new GoodsListPresenter(this, goodsList, filters, this);
    }

    public void normalizeFilterArgs() {
        if(TextUtils.isEmpty(mPath)) {
            mPath = "";
        }
        if(TextUtils.isEmpty(mCategoryId)) {
            mCategoryId = "";
        }
        if(TextUtils.isEmpty(mKey)) {
            mKey = "";
        }
    }



    // 刷新商品列表
    public void refreshGoods() {
        // Clears the goods and the footer, restarts at page 1 in refresh mode and shows the
        // dialog. Goods and filters are requested right away only if the location service already
        // holds a location; otherwise they load when locationObserver reports.
        clearGoods();
        // Notifying right after the clear keeps the adapter from showing rows that no longer
        // exist.
        goodsAdapter.notifyDataSetChanged();
        if(footerAdded) {
            goodsListView.removeFooterView(footerView);
            footerAdded = false;
        }
        pageNo = 1;
        requestType = 1;
        loadMode = "lbs";
        loadingDialog.show();
        currentLocation = null;
        // 定位
        currentLocation = locationManager.getLocation();
        // 获取到位置信息
        if(currentLocation != null) {
            // The coordinates come from stored preferences, not from currentLocation itself.
            applyLbsLocation();
        }
    }

    public void initAdapter() {
        goodsAdapter = new GoodListAdapter(this, goodsList);
        goodsListView.setAdapter(goodsAdapter);
    }

    public void updateCityText() {
        // A search key takes priority over the category name as the header text.
        if(!TextUtils.isEmpty(mKey)) {
            cityText.setText(mKey);
        } else {
            cityText.setText(mCategoryName);
        }
    }

    public void findGoodsListView() {
        // The inner ListView is the one that holds the headers, footers, adapter and item clicks.
        goodsListView = pullToRefreshList.getRefreshableView();
    }

    public void initFilterList() {
        searchLayout.setFocusable(true);
        searchLayout.setFocusableInTouchMode(true);
        searchLayout.requestFocus();
        filterAdapter = new GoodsFilterAdapter(filters, this);
        filterListView.setAdapter(filterAdapter);
        // The height is computed here for the empty list and again in onFilterLoaded, once the
        // rows exist.
        ListViewUtil.setListViewHeight(filterListView);
    }

    public void initLocation() {
        locationManager = BaiduLocationService.getInstance(this);
        // Location updates reach onLocationChanged through locationObserver.
        locationManager.addObserver(locationObserver);
    }

    /**
     * showErrorView, showGoodsListView and showEmptyView each leave exactly one of the list, error
     * and empty layouts visible.
     */
    public void showErrorView() {
        pullToRefreshList.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    public void showGoodsListView() {
        pullToRefreshList.setVisibility(View.VISIBLE);
        goodsListView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        pullToRefreshList.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * For example, page 3 of 3 has no more pages, so the no-more footer appears and only pull-down
     * is allowed; page 1 of 3 allows pulling in both directions.
     */
    public void updatePullMode(int currentPage, int totalPage) {
        if(!hasMorePages(currentPage, totalPage)) {
            addLoadMoreFooter();
            pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    public void addLoadMoreFooter() {
        // The guard keeps the footer from being added twice when several last-page results arrive
        // in a row.
        if(!footerAdded) {
            footerView = LayoutInflater.from(this).inflate(R.layout.game_app_lv_no_more, goodsListView, false);
            goodsListView.addFooterView(footerView);
            footerAdded = true;
        }
    }

    public void stopRefreshing() {
        // onRefreshComplete is only called when a pull gesture started the load.
        if(pullToRefreshList.isRefreshing()) {
            pullToRefreshList.onRefreshComplete();
        }
    }

    public boolean hasMorePages(int currentPage, int totalPage) {
        return currentPage < totalPage;
    }

    public void initListeners() {
        // 刷新监听
        setRefreshListener();
        setItemClickListeners();
        setFreeShippingListener();
        setDrawerListener();
    }

    public void setRefreshListener() {
        pullToRefreshList.setOnRefreshListener(new GoodsListRefreshListener(this));
    }

    public void setItemClickListeners() {
        // 弹出框内容的点击事件
        filterListView.setOnItemClickListener(new FilterItemClickListener(this));

        // 商品列表项点击事件
        goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
    }

    public boolean isGoodsItem(int position) {
        // Headers come first and footers last; with one header, ten goods and one footer, getCount
        // is 12 and only positions 1 to 10 are goods.
        return position >= goodsListView.getHeaderViewsCount() && isBeforeFooter(position);

    }

    public boolean isBeforeFooter(int position) {
        return position < (goodsListView.getCount() - goodsListView.getFooterViewsCount());
    }

    public void setFreeShippingListener() {
        freeShippingCheckBox.setOnCheckedChangeListener(new FreeShippingCheckListener(this));
    }

    public void setDrawerListener() {
        drawerLayout.setDrawerListener(new DrawerStateListener(this));
    }

    public void showFilterLoading() {
        // Runs when the drawer opens. It hides the filter list and button behind a spinner, and
        // onFilterLoaded shows them again.
        if(!filterLoaded) {
            progressBar.setVisibility(View.VISIBLE);
            filterListView.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
            loadFilters(true);
        }
    }

    public void clearGoods() {
        goodsList.clear();
    }

    public void closeDrawerAndRefresh() {
        // Closing the drawer and reloading makes the current filter and free-shipping choices
        // apply.
        drawerLayout.closeDrawers();
        refreshGoods();
    }

    /**
     * Each sort method highlights its tab, sets the field and order, and restarts from page 1: tab
     * 0 uses empty values, 1 created_time desc, 2 distance asc, 3 sale_count desc and 4 sale_price
     * asc.
     */
    public void sortByDefault() {
        selectSortTab(0);
        sortField = "";
        sortOrder = "";
        refreshGoods();
    }

    public void sortByNewest() {
        selectSortTab(1);
        sortField = "created_time";
        sortOrder = "desc";
        refreshGoods();
    }
    public void sortByDistance() {
        selectSortTab(2);
        sortField = "distance";
        sortOrder = "asc";
        refreshGoods();
    }
    public void sortBySales() {
        selectSortTab(3);
        sortField = "sale_count";
        sortOrder = "desc";
        refreshGoods();
    }
    public void sortByPrice() {
        selectSortTab(4);
        sortField = "sale_price";
        sortOrder = "asc";
        refreshGoods();
    }

    // 调整排序标签的样式

    public void hideSortArrows() {

        for (ImageView view : sortArrows) {
            view.setVisibility(View.GONE);
        }
    }

    public void resetSortTextColors() {
        for(TextView view : sortTextViews) {
            view.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    public void showSortArrow(int index) {
        sortArrows.get(index).setVisibility(View.VISIBLE);
    }

    public void highlightSortText(int index) {
        sortTextViews.get(index).setTextColor(getResources().getColor(android.R.color.holo_blue_light));
    }

    public void selectSortTab(int index) {
        // Every tab is reset first so that only the given index stays highlighted; the index must
        // be valid for both sortTextViews and sortArrows.
        hideSortArrows();
        resetSortTextColors();

        showSortArrow(index);
        highlightSortText(index);

    }

    public void onLocationChanged(Object arg) {
        // A null argument, or any code other than 1 or 4, uses the fixed default location, while
        // codes 1 and 4 use the stored coordinates; a non-null argument must be an Integer.
        if(arg == null) {
            applyDefaultLocation();
            return;
        }

        switch ((Integer) arg) {
            case 1:
            case 4:
                applyLbsLocation();
                break;
            default:
                applyDefaultLocation();
                break;
        }
    }

    public void applyLbsLocation() {
        LogUtil.log(TAG, "handleLbsSuccess");
        // City and coordinates are read from preferences, and the getValue results are turned into
        // strings by concatenation.
        city = PreferenceUtil.getString(this, "LBS_CITY", "");
        longitude = "" + PreferenceUtil.getValue(this, "LBS_LON");
        latitude = "" + PreferenceUtil.getValue(this, "LBS_LAT");
        // 定位的城市与选择的城市不一样
        if(!city.equals(PreferenceUtil.getString(this, "choose_city", ""))) {
            // Either way, the chosen city is the one sent with the query.
            city = PreferenceUtil.getString(this, "choose_city", "");
        }
        // Switching to "list" makes retry reload only the goods instead of waiting for a location
        // again.
        loadMode = "list";
        loadGoods(false);
        // This does nothing once filters have loaded, so later refreshes keep the current filter
        // choices.
        loadFilters(false);
    }

    public void applyDefaultLocation() {
        // Fallback used when there is no usable location: zero coordinates and a fixed city.
        longitude = "0";
        latitude = "0";
        city = "北京市";
        loadMode = "list";
        loadGoods(false);
        loadFilters(false);
    }

    public void loadGoods(boolean showLoadingDialog) {
        if(showLoadingDialog) {
            loadingDialog.show();
        }

        // The query reads the current page, sort, free-shipping, filter and location fields at
        // call time, so changes made since the last call apply here.
        presenter.queryGoods(pageNo, pageSize, mKey, sortField, sortOrder, mPath,
                freeShipping, getBrandFilterId(), getOtherFilterIds(), longitude, latitude, city);
    }

    public String getBrandFilterId() {
        // Returns the check id of the first filter named 品牌, or an empty string if its choice is
        // 全部 or no such filter exists.
        for (GoodsFilterResponseDto dto : filters) {
            if(dto != null && "品牌".equals(dto.getName())) {
                return "全部".equals(dto.getCheckName()) ? "" : dto.getCheckId();
            }
        }
        return "";
    }

    public String getOtherFilterIds() {
        // Joins the check ids of every other filter whose choice is not 全部; for example, ids 5 and
        // 8 give "5,8" once the trailing comma is dropped, and no such filter gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (GoodsFilterResponseDto dto : filters) {
            if(dto != null && !"品牌".equals(dto.getName()) && !"全部".equals(dto.getCheckName())) {
                sb.append(dto.getCheckId()).append(",");
            }
        }
        if(sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void onListComplete(ObjectResult<GoodsListResponseDto> responseDto) {
        LogUtil.log(TAG, "onListComplete");
        loadingDialog.dismiss();
        stopRefreshing();
        showGoodsListView();

        // The total and current page are parsed from strings in the response data, and together
        // they decide the pull mode.
        int totalPage = Integer.valueOf(responseDto.getData().getTotalPage());
        int currentPage = Integer.valueOf(responseDto.getData().getPageNo());

        updatePullMode(currentPage, totalPage);

        // The adapter reads the shared goodsList, so a notify redraws it with the list's current
        // contents.
        goodsAdapter.notifyDataSetChanged();
    }



    @Override
    public void onListFailed(String errorMsg) {
        LogUtil.log(TAG, "商品列表onListFailed");
        stopRefreshing();
        loadingDialog.dismiss();

        // A failed pull-up undoes its page increment, so the next pull-up asks for the same page
        // again.
        if(requestType == 2) {
            --pageNo;
        }
        // With no goods yet, the empty view replaces the list; otherwise the rows stay and the
        // message is shown as a toast.
        if(goodsList.isEmpty()) {
            showEmptyView();
        } else {
            showGoodsListView();
            showToast(errorMsg);
        }
    }

    public void showToast(String errorMsg) {
        Toast.makeText(ZnkeApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onListError(VolleyError error) {
        LogUtil.log(TAG, "onListError");
        stopRefreshing();
        loadingDialog.dismiss();

        // Same page rollback as onListFailed, but a network error with no goods shows the error
        // layout, and otherwise the retry string is shown as a toast.
        if(requestType == 2) {
            --pageNo;
        }
        if(goodsList.isEmpty()) {
            showErrorView();
        } else {
            showGoodsListView();
            showToast(getResources().getString(R.string.retry));
        }
    }

    public void loadFilters(boolean showLoading) {
        // Once filters have loaded the request is skipped; otherwise the current and saved filters
        // are cleared before querying for mCategoryId.
        if(filterLoaded) {
            return;
        }
        resetFilterState();
        presenter.queryFilters(mCategoryId, showLoading);
    }

    public void resetFilterState() {
        filters.clear();
        savedFilters.clear();
        filterLoaded = false;
    }

    @Override
    public void onFilterLoaded() {
        // Marks the filters as loaded and takes a snapshot of them, so resetFilters has a copy to
        // restore.
        filterLoaded = true;
        saveFilters();

        progressBar.setVisibility(View.GONE);
        filterListView.setVisibility(View.VISIBLE);
        filterButton.setVisibility(View.VISIBLE);

        ListViewUtil.setListViewHeight(filterListView);
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterError(VolleyError error, boolean showLoading) {
        // Leaving filterLoaded false lets the next drawer opening try the load again.
        filterLoaded = false;
        progressBar.setVisibility(View.GONE);
    }

    public void retry() {
        // In "lbs" mode no location has been applied yet, so the whole refresh runs again; in
        // "list" mode only the goods for the current pageNo are requested, with the dialog shown.
        if("lbs".equals(loadMode)) {
            refreshGoods();
        } else if("list".equals(loadMode)) {
            loadGoods(true);
        }
    }

    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    public void resetFilters() {
        // Rebuilds the filters from clones of the snapshot, so later edits leave savedFilters
        // unchanged. It then unchecks free shipping, which clears freeShipping through its
        // listener if the box was checked.
        filters.clear();
        for (GoodsFilterResponseDto dto : savedFilters) {
            filters.add(dto.clone());
        }
        filterAdapter.setFilters(filters);
        filterAdapter.notifyDataSetChanged();
        freeShippingCheckBox.setChecked(false);
    }

    public void goBack() {
        // When the list was opened from a goods search, this returns to the main screen with
        // CLEAR_TOP instead of just finishing.
        if(fromGoodsSearch) {
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        } else {
            finish();
        }
    }

    public void openSearch() {
        // Opens search for result with request code 101.
        SearchActivity_.intentBuilder(this).from("from_other").type(1).startForResult(101);
    }

    public void openDrawer() {
        // The drawer opens from the right edge, the same side that onBackPressed checks.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void saveFilters() {
        // Appends clones of the filters; resetFilterState empties savedFilters before each filter
        // load, so it only holds the latest set.
        for(GoodsFilterResponseDto dto : filters) {
            savedFilters.add(dto.clone());
        }
    }

    public void onLocationResult(int resultCode, Intent data) {
        // On success, takes the new key, category id and path from the result and clears the
        // filter state, so filters reload for the new category the next time a location is
        // applied. It then shows the key and refreshes.
        if(resultCode == RESULT_OK) {
            if(data != null) {
                resetFilterState();
                mKey = data.getStringExtra("result_key");
                mCategoryId = data.getStringExtra("mCategoryId");
                mPath = data.getStringExtra("mPath");
                cityText.setText(mKey);
                refreshGoods();
            }
        }
    }

    public void onFilterResult(int resultCode, Intent data) {
        // Writes the chosen name and id into the row recorded in selectedFilterIndex, which must
        // have been set by a filter-row tap; the choice is only sent with the next load.
        if(resultCode == RESULT_OK) {
            if(data != null) {
                String checkName = data.getStringExtra("extra_filter");
                String checkId = data.getStringExtra("extra_filter_id");

                filters.get(selectedFilterIndex).setCheckName(checkName);
                filters.get(selectedFilterIndex).setCheckId(checkId);
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it follows the same rule as goBack.
        if(drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        } else if(fromGoodsSearch) {
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // locationManager is null until initLocation runs; the observer is attached while the
        // activity is in the foreground and detached in onPause.
        if(locationManager != null) {
            locationManager.addObserver(locationObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(locationManager != null) {
            locationManager.deleteObserver(locationObserver);
        }
    }
}
