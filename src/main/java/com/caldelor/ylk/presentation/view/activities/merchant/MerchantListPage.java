/*
 * Shows merchants as a paged pull-to-refresh list with two modes, selected by lbsPageMode 2 and 1.
 * Each mode has its own shop list, page number and no-more flag. loadShops wires the views and
 * reads the location service. When a position is already there, or the observer reports one later,
 * loadByCity picks the coordinates and requestShops calls the presenter with the active mode's
 * page. Results come back through onShopListLoaded, onLoadError and onStatusReceived. The tab
 * handlers swap which list the adapter and presenter share, and a search result or pull-down
 * resets paging and locates again.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.baidu.BaiduLocationService;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopListReponseDto;
import com.caldelor.ylk.presentation.shop.ShopListPresenter;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.search.SearchActivity_;
import com.caldelor.ylk.presentation.view.adapter.ShopListAdapter;
import com.caldelor.ylk.presentation.view.fragments.ShopListCallback;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Observer;

public class MerchantListPage extends BaseActivity implements ShopListCallback
{
	/**
	 * Set by markNoMore when a mode reaches its last page, cleared in updatePagingMode or on
	 * reset, and read by updateFooterMode when switching tabs to restore the footer.
	 */
	private boolean listNoMoreFlag;
	private boolean lbsNoMoreFlag;
  private com.caldelor.ylk.presentation.view.adapter.ShopListAdapter adapter;
  private com.caldelor.ylk.presentation.view.widgets.CustomDialog loadingDialog;

  ListView listView;
  
  Button lbsTabButton;
  
  ImageView lbsTabIndicator;
  
  TextView lbsTabText;
  
  ImageView listTabIndicator;
  
  TextView listTabText;
  
  String classifyId;
  private String currentTab;
  
  boolean fromMerchant;
  
  /**
   * Null means no position yet; clearLocation sets it to null so the next requestLocation reads
   * the service again.
   */
  com.caldelor.ylk.baidu.LocationResult locationInfo;
  
  private String longitude;
  private String latitude;
  private String cityName;
  
  private int pageSize;
  
  com.caldelor.ylk.presentation.shop.ShopListView presenter;
  
  private ArrayList<ShopDataDto> lbsShops;
  private ArrayList<ShopDataDto> listShops;
  
  int lbsPageNo;
  int listPageNo;
  public static final String TAG = LogUtil.getTag(MerchantListPage.class, true);
  TextView searchText;
  LinearLayout emptyLayout;
  LinearLayout errorLayout;
  PullToRefreshListView refreshLayout;
  private BaiduLocationService locationManager = null;
  /**
   * 1 for a fresh load and 2 for a pull-up append; only 2 makes the failure callbacks call
   * decrementPage.
   */
  int loadMode;
  private boolean footerAdded;
  private View footerView;
  /**
   * Created once with the page, so onResume and onPause add and remove the same instance;
   * deleteObserver only removes that exact object.
   */
  Observer locationObserver = new MerchantListLocationObserver(this);
  /**
   * 2 is the default location mode and 1 the plain list mode; the value is passed to the presenter
   * as it is.
   */
  int lbsPageMode;
  
  public MerchantListPage()
  {
    this.lbsShops = new ArrayList<ShopDataDto>();
    this.listShops = new ArrayList<ShopDataDto>();
    lbsPageMode = 2; //当前模式默认是LBS
    this.lbsPageNo = 1;  //当前分页都是第一页
    this.listPageNo = 1;
    this.pageSize = 10;
    this.locationManager = null;
    this.loadMode = 1;
    this.currentTab = "lbs"; 
  }
  
  @Override
  public void initPresenter()
  {
    // The presenter starts on listShops, the same list setupAdapter gives the adapter, so rows it
    // writes show after notifyDataSetChanged. The dialog must exist before requestLocation, which
    // shows it.
    this.presenter = new ShopListPresenter(this, this.listShops,this);
    this.loadingDialog = new CustomDialog(this);
  }
  
  public void loadShops()
  {
    // Turning null into an empty string lets onActivityResult call classifyId.equals without a
    // null check.
    if (TextUtils.isEmpty(classifyId)) {
      classifyId = "";
    }
    searchText.setText(classifyId);
    // findListView must run first because the adapter and listeners use listView. initLocation
    // registers the observer before requestLocation, so a position that arrives later still
    // reaches the page.
    findListView();
    setupAdapter();
    bindListeners();
    initLocation(); //初始化百度定位
    requestLocation();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 101 with RESULT_OK and data counts. Picking the same keyword again, for example
    // "Food" after "Food", changes nothing and triggers no reload.
    if ((isResultOk(resultCode, requestCode)) && (data != null))
    {
      String str = data.getStringExtra("result_key");
      if (!classifyId.equals(str))
      {
        classifyId = str;
        searchText.setText(classifyId);
        // Resets both modes and forgets the position, so the new keyword is loaded from page 1
        // after a fresh location read.
        resetForCity();
        clearLocation();
        requestLocation();
      }
    }
  }
  
  public boolean isResultOk(int resultCode, int requestCode)
  {
    return (resultCode == Activity.RESULT_OK) && (requestCode == 101);
  }
  
  public void openSearch()
  {
    SearchActivity_
      .intentBuilder(this)
      .withSource("from_other")
      .withSearchMode(2)
      .startForResult(101);
  }
  
  /**
   * When opened with fromMerchant, returns to the main screen with CLEAR_TOP instead of finishing;
   * onBackPressed uses the same rule, so the back button and the system back key behave alike.
   */
  public void onBackNavigation()
  {
    if (fromMerchant)
    {
      MainActivity_.createIntent(this)
      				.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      				.start();
      return;
    }
    finish();
  }
  
  /**
   * requestLocation sets currentTab to "lbs" and requestShops sets it to "list", so this repeats
   * whichever kind of request ran last; any other value does nothing.
   */
  public void onLbsTabClick()
  {
    if ("lbs".equals(currentTab))
    {
      requestLocation();
      return;
    }
    if ("list".equals(currentTab)) {
      requestShops();
    }
  }
  
  public void onNearbyTabClick()
  {
	//如果点击lbs，处于列表状态。
    if (lbsPageMode != 2)
    {
    	//修改为LBS状态
      lbsPageMode = 2;
      currentTab = "list";
      updateTabStyle();
      
      adapter.setShops(listShops);
      presenter.setShops(listShops);
      updateFooterMode(lbsNoMoreFlag);
      
      if (listShops.isEmpty())
      {
        requestShops();
      }
      else
      {
        adapter.notifyDataSetChanged();
      }
    }
  }
  
  public void onListTabClick()
  {
    // Does the same for mode 1: it acts only when that mode is not already active, shares one list
    // between the adapter and presenter, and loads only when that list is empty.
    if (lbsPageMode != 1)
    {
      lbsPageMode = 1;
      currentTab = "list";
      updateTabStyle();
    
      adapter.setShops(lbsShops);
      presenter.setShops(lbsShops);
      updateFooterMode(listNoMoreFlag);
      if (lbsShops.isEmpty())
      {
        requestShops();
      }
      else
      {
        adapter.notifyDataSetChanged();
      }
    }
  }
  
  public void updateTabStyle() {
    /**
     * 如果处于lbs页面
     */
    if (lbsPageMode == 2)
    {
      lbsTabText.setTextColor(getResources().getColor(R.color.main_text_color));
      lbsTabIndicator.setVisibility(View.VISIBLE);
      listTabText.setTextColor(getResources().getColor(R.color.light_gray));
      listTabIndicator.setVisibility(View.GONE);
      return;
    }
    lbsTabText.setTextColor(getResources().getColor(R.color.light_gray));
    lbsTabIndicator.setVisibility(View.GONE);
    listTabText.setTextColor(getResources().getColor(R.color.main_text_color));
    listTabIndicator.setVisibility(View.VISIBLE);
  }
  
  
  public void findListView() {
    listView = (ListView)refreshLayout.getRefreshableView();
  }
  
  public void bindListeners(){
    refreshLayout.setOnRefreshListener(new MerchantListRefreshListener(this));
    listView.setOnItemClickListener(new MerchantListItemClickListener(this));
  }
  
  public void clearLocation() {
    this.locationInfo = null;
  }
  
  public void setupAdapter() {
    // Starts on listShops, the list used in mode 2, which matches the default lbsPageMode.
    adapter = new ShopListAdapter(this, this.listShops);
    listView.setAdapter(adapter);
  }
  
  public void addFooter() {
    // The guard keeps a second footer from being added; updateFooterMode and resetForCity clear it
    // when they remove the footer.
    if(!footerAdded) {
      footerView = LayoutInflater.from(this).inflate(R.layout.game_app_lv_no_more, this.listView, false);
      listView.addFooterView(footerView);
      footerAdded = true;
    }
  }
  
  // 判断当前是位于商户列表还是LBS页面，更新相应的no_more标识
  public void markNoMore(){
    if (lbsPageMode == 2) {
      lbsNoMoreFlag = true;
    } else {
      listNoMoreFlag = true;
    }
  }
  
  /**
   * Undoes a pull-up increment for the active mode, for example lbsPageNo 3 back to 2 after a
   * failed append.
   */
  public void decrementPage() {
    if (lbsPageMode == 2) {
      lbsPageNo -=1;
    } else {
      listPageNo -=1;
    }
  }
  
  public boolean isListEmpty(){
    // Checks the list the adapter holds in the current mode, so the error or empty layout appears
    // only when that mode has no rows to keep showing.
    if(lbsPageMode == 2) {
      return listShops.isEmpty();
    } 
    return lbsShops.isEmpty();
  }
  
  public void completeRefresh() {
    if (refreshLayout.isRefreshing()) {
      refreshLayout.onRefreshComplete();
    }
  }
  
  public void initLocation() {
    // Registers on the first call only; the extra registration in onResume adds nothing because
    // Observable.addObserver skips an observer already added.
    if(this.locationManager == null) {
      this.locationManager = BaiduLocationService.getInstance(this);
      registerObserver(); //定位结果通过观察者回调
    }
  }
  
  public void resetForCity() {
    // Removes the footer, empties both modes' lists, sets both pages back to 1 and clears both
    // no-more flags, then redraws.
    if (footerAdded) {
      listView.removeFooterView(footerView);
      footerAdded = false;
    }
    resetLbsPaging();
    resetListPaging();
    adapter.notifyDataSetChanged();
  }
  
  public void resetLbsPaging() {
    // Resets the state used in mode 2: listShops, lbsPageNo and lbsNoMoreFlag.
    listShops.clear();
    lbsPageNo = 1;
    lbsNoMoreFlag = false;
  }
  
  public void resetListPaging() {
    // Resets the state used in mode 1: lbsShops, listPageNo and listNoMoreFlag.
    lbsShops.clear();
    listPageNo = 1;
    listNoMoreFlag = false;
  }
  
  public void requestLocation() {
    this.loadingDialog.show();
    this.currentTab = "lbs";
    if (this.locationManager == null) {
      this.locationManager = BaiduLocationService.getInstance(this);
    }
    this.locationInfo = this.locationManager.getLocation();
    
    // With no position yet, the loading dialog stays up until the observer calls onLocationEvent,
    // which then loads.
    if (this.locationInfo != null) { 
      loadByCity();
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
    emptyLayout.setVisibility(View.VISIBLE);
    errorLayout.setVisibility(View.GONE);
  }
  
  public void loadByCity(){
    cityName = PreferenceUtil.getString(this, "LBS_CITY", "");
    //定位城市与所选城市相同时才使用定位坐标
    if (cityName.equals(PreferenceUtil.getString(this, "choose_city", ""))) {
      longitude = ("" + PreferenceUtil.getString(this, "LBS_LON"));
      latitude = ("" + PreferenceUtil.getString(this, "LBS_LAT"));
    } else {
      cityName = PreferenceUtil.getString(this, "choose_city", "");
      longitude = "0";
      latitude = "0";
    }
    requestShops();
  }
  
  /**
   * Fallback for location event codes other than 1 and 4: a fixed city name with coordinates "0"
   * and "0".
   */
  public void loadDefaultCity() {
    longitude = "0";
    latitude = "0";
    cityName = "北京市";
    requestShops();
  }
  
  public void requestShops() {
    // The dialog may already be open from requestLocation, so it is shown only if hidden.
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
    currentTab = "list";
    
    //根据当前处于lbs状态还是列表状态传递相应的页码
    if (lbsPageMode == 2) { // 位于lbs状态
      // Mode 2 sends lbsPageNo and mode 1 sends listPageNo, so each mode pages on its own.
      presenter.loadShops(this.lbsPageNo, this.pageSize, this.classifyId, 
														 this.lbsPageMode, this.cityName,
														 this.longitude, this.latitude);
      return;
    }
    // 位于merchants状态
    presenter.loadShops(this.listPageNo, this.pageSize, this.classifyId, this.lbsPageMode, this.cityName, this.longitude, this.latitude);
  }
  
  public void registerObserver() {
    if (locationManager != null) {
      locationManager.addObserver(locationObserver);
    }
  }
  
  public void unregisterObserver() {
    if (locationManager != null) {
      locationManager.deleteObserver(locationObserver);   //LocationManage为被观察者
    }
  }

  
  //刷新 端口网络请求返回的数据
  @Override
  public void onShopListLoaded(ObjectResult<ShopListReponseDto> responseDto)
  {
    loadingDialog.dismiss();
    completeRefresh();
    showListState();
    // Passes the response's page numbers on, for example page 2 of 5, which keeps pull-up on.
    int totalPage = responseDto.getData().getTotalPage();
    updatePagingMode(responseDto.getData().getPageNo(), totalPage);
    adapter.notifyDataSetChanged();
  }
  
  //网络错误
  @Override
  public void onLoadError(VolleyError error) {
    completeRefresh();
    loadingDialog.dismiss();
    // After a failed pull-up the active page number is decremented, so the next pull-up asks for
    // the same page again.
    if(this.loadMode == 2) {
    	//当用户加载信息出错，把页面返回上一页
      decrementPage();
    }
    if(isListEmpty()) {
      showErrorState();
    }else{
      showListState();
      showToast(getResources().getString(R.string.error_network));
    }
  }
  
  public void onLocationEvent(Object event) {
    // The event must be an Integer; anything else would throw on the cast. Codes 1 and 4 load with
    // the stored location, and every other code uses the default city.
    switch ((Integer)event) {
    case 1:
    case 4:
      this.loadByCity();
      break;
    default:
    	this.loadDefaultCity();
      break;
    }
  }
  
  //半网络请求返回数据，业务错误
  @Override
  public void onStatusReceived(String msg)
  {
    // Same as onLoadError, except that an empty list shows the empty layout and a message reported
    // alongside rows goes out as a toast.
    completeRefresh();
    loadingDialog.dismiss();
    if(this.loadMode == 2) {
      decrementPage();
    }
    if(isListEmpty()) {
      showEmptyState();
    }else{
      showListState();
      showToast(msg);
    }
  }
  
  // 根据当前页是否已无更多数据，同步底部提示和下拉模式
  public void updateFooterMode(boolean noMore)
  {
    // No more pages with the footer shown: only pull-down. More pages with the footer shown:
    // remove it and allow both directions. No more pages without a footer: add it and allow only
    // pull-down. More pages without a footer: nothing changes.
    if ((noMore) && (footerAdded)) {
      this.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    else if (footerAdded)
    {
      this.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
      this.listView.removeFooterView(footerView);
      footerAdded = false;
    }
    else if (noMore)
    {
      this.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      addFooter();
    }
  }
  
  public void updatePagingMode(int pageNo, int totalPage)
  {
    // The last page, for example page 3 of 3, adds the footer, marks the active mode as finished
    // and turns pull-up off.
    if (!hasMorePages(pageNo, totalPage))
    {
      addFooter();
      markNoMore();
      refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    else
    {
      // Clears the active mode's flag so a later tab switch restores both pull directions.
      if (lbsPageMode == 2)
      {
        lbsNoMoreFlag = false;
      }
      else
      {
        listNoMoreFlag = false;
      }
      refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
    }
  }
  
  public boolean hasMorePages(int pageNo, int totalPage)
  {
    return pageNo < totalPage;
  }
  
  public boolean isLoadableItem(int position)
  {
    // With one header, 10 shops and the footer, getCount is 12, so only positions 1 to 10 count as
    // shop rows.
    return (position >= this.listView.getHeaderViewsCount()) && (isDataPosition(position));
  }
  
  public boolean isDataPosition(int position)
  {
    return position < this.listView.getCount() - this.listView.getFooterViewsCount();
  }
  
  public void showToast(String text){
    Toast.makeText(ZnkeApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Registering here and removing in onPause means location events reach the page only between
    // onResume and onPause.
    registerObserver();
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    unregisterObserver();
  }

  @Override
  public void onBackPressed()
  {
    if (this.fromMerchant)
    {
    	MainActivity_.createIntent(this)
				.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.start();
      return;
    }
    super.onBackPressed();
  }
}
