/*
 * Drives the shop screen: a WebView page with pull-to-refresh, a city selector, search and a
 * message entry. onCreate registers the fragment with the host activity and builds the city
 * presenter and the JavaScript bridge. loadData runs once the views are bound; it starts locating,
 * loads the city list, shows the saved city and sets up the WebView and listeners. The two put
 * overloads either update the city label or offer a switch to the located city.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.activityresult.ActivityResultObserver;
import com.caldelor.ylk.presentation.activityresult.BackPressListener;
import com.caldelor.ylk.presentation.model.dto.HomeCityDto;
import com.caldelor.ylk.presentation.presenter.city.CityPresenter;
import com.caldelor.ylk.presentation.presenter.city.CityPresenterImpl;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.MainActivityBase;
import com.caldelor.ylk.presentation.view.activities.search.SearchActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.LocationCityActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.PushMessageActivity_;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.webbridge.WebJsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 
 * 购物界面主控制器
 */
public class UShopFragment extends Fragment implements BackPressListener,
		ActivityResultObserver,PreferenceWriter {

	public static final String TAG = LogUtil.makeTag(UShopFragment.class, true);
	/**
	 * Start page that initWebView loads into the WebView.
	 */
	String homeUrl = "http://mb2c.shop.example/view/index.jsp";
	
	/**存储位置*/
	String currentCity;
	CustomDialog loadingDialog;
	LinearLayout errorLayout;
	RelativeLayout cityLayout;
	RelativeLayout titleLayout;
	SwipeRefreshLayout swipeRefreshLayout;
	ImageView messageIcon;
	WebView webView;
	TextView cityTextView;

	/**
	 * Dialog button labels. The subclass fills them from resources before this class's onCreate
	 * runs, so they are set before any dialog is built.
	 */
	String confirmText;
	String cancelText;
	CityPresenter presenter;
	MainActivityBase hostActivity;
	/**
	 * 与js交互桥梁
	 */
	private WebJsBridge webAppBridge;
	/** 定位城市切换提示只弹出一次 */
	private boolean cityDialogShown = false;
	/**
	 * Cities for the picker; openCitySelect only opens the picker when this list is non-empty.
	 */
	List<HomeCityDto> cityList = new ArrayList<HomeCityDto>();
	/**
	 * 1 for the request at start-up and 2 when the picker asked for the list. Once set to 2 it is
	 * never reset here, so a later loadData also passes 2.
	 */
	private int cityLoadMode = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The host must be a MainActivityBase, or the cast fails. The fragment then registers
		// itself as the host's back-press handler and result listener.
		hostActivity = (MainActivityBase) getActivity();
		loadingDialog = new CustomDialog(getActivity());
		hostActivity.setHomeBackHandler(this);
		hostActivity.setLoginResultListener(this);
		presenter = new CityPresenterImpl(this.getActivity(), hostActivity, this);
		webAppBridge = new WebJsBridge(getActivity());
		// Restores the last chosen city saved under choose_city; a null or empty value leaves the
		// label untouched in loadData.
		currentCity = PreferenceUtil.getString(getActivity(), "choose_city");


	}
	@Override
	public void onDestroy() {
		// Stops location updates before the fragment is torn down.
		presenter.unregisterLocationObserver();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns null so that the subclass inflates the layout itself.
		return null;
	}

	/**
	 * Needs the views bound first. The subclass calls it at the end of binding, so it runs each
	 * time the view is created.
	 */
	public void loadData() {
		// 开始定位
		presenter.startLocating();
		// 加载城市列表
		loadCityList(cityLoadMode);
		// 加载当前城市
		if(!TextUtils.isEmpty(currentCity))
		{
			// Names longer than three characters show the first two plus an ellipsis, so Shanghai
			// becomes Sh...; a three-character name is shown whole.
			if (currentCity.length() > 3) {
				cityTextView.setText(currentCity.substring(0, 2) + "...");
			} else {
				cityTextView.setText(currentCity);
			}
		}
		initSwipeRefresh();
		initWebView();
		initListeners();
	}

	public void initSwipeRefresh() {

		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
	}

	@SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
	private void initWebView() {

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		// Exposes the bridge to page scripts under the name WebAppInterface and hands the bridge
		// the WebView.
		webView.addJavascriptInterface(webAppBridge, "WebAppInterface");
		webAppBridge.setWebView(webView);
		webView.loadUrl(homeUrl);
		webView.setWebViewClient(new ShopWebViewClient(this, getActivity(), getActivity()));
	}

	private void initListeners() {

		// The host activity reports city results back through UShopCityResultListener, while
		// pull-to-refresh goes through UShopRefreshListener.
		hostActivity.setRefreshResultListener(new UShopCityResultListener(this));
		swipeRefreshLayout.setOnRefreshListener(new UShopRefreshListener(this));
	}

	
	
	/**
	 * 刷新页面
	 */
	public void reloadWebView() {
		webView.reload();
	}

	public void openSearch() {
		SearchActivity_.intent(getActivity()).fromPage("from_home").searchType(1).start();
	}

	/**
	 * 打开城市列表 
	 */
	public void openCitySelect() {

		// With cities loaded, opens the picker with the current city and the whole list. The host
		// activity starts it, so the result arrives there under request 102.
		if (cityList != null && !cityList.isEmpty()) {
			Intent intent = new Intent(getActivity(), LocationCityActivity_.class);
			intent.putExtra("currentCity", currentCity);
			intent.putExtra("mList", (Serializable) cityList);
			hostActivity.startActivityForResult(intent, 102);
		} else {
			// With no cities yet, switches to mode 2 and shows the loading dialog while the list
			// is fetched again.
			cityLoadMode = 2;
			loadingDialog.show();
			loadCityList(cityLoadMode);
		}
	}

	@Override
	public void put(String currentCity, String location) {
		// Shown at most once per fragment instance: the flag is set right after the first dialog,
		// so later reports are ignored. Confirming passes the located city to
		// UShopCitySelectClick.
		if(!cityDialogShown){
			new AlertDialog.Builder(hostActivity).setMessage("您的定位城市是" + location+",当前城市是"+currentCity+",是否切换")
					.setPositiveButton(confirmText, new UShopCitySelectClick(this,location))
					.setNegativeButton(cancelText, new UShopDismissClick(this)).show();
			cityDialogShown = true;
		}
	}

	@Override
	public void put(String cityName, boolean fromCitySelect) {
		LogUtil.debug(TAG, "setCheckCity");
		// Stores the new city and shortens long names by the same rule as loadData. cityName must
		// not be null, because its length is read first.
		currentCity = cityName;
		if (currentCity.length() > 3) {
			cityTextView.setText(currentCity.substring(0, 2) + "...");
		} else {
			cityTextView.setText(cityName + "");
		}
	}

	public void openMessageCenter() {
		// The message center needs a saved, non-empty token; without one, a toast asks the user to
		// log in.
		if(!TextUtils.isEmpty(PreferenceUtil.getString(getActivity(), "token"))){
			PushMessageActivity_.intent(getActivity()).start();
		}else{
			ToastUtil.showToast(ZnkeApplication.getInstance(),"请登录后查看消息");
		}
	}

	/**
	 * 加载城市
	 * @param mode 1是后台请求，2是城市列表
	 */
	public void loadCityList(final int mode) {
		// Fetches the home cities. Errors go to UShopCityErrorListener, and the list goes to
		// UShopCityListListener, which receives the mode.
		ApiClient.getInstance(getActivity()).getHomeCities(new UShopCityErrorListener(this),
				new UShopCityListListener(this, mode));
	}

	public boolean canShowCityDialog() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request 10001 with RESULT_OK and non-null data loads the returned extra_url; every
		// other result is ignored.
		if (null != data && requestCode == 10001 && resultCode == Activity.RESULT_OK)
		{
			String url = data.getStringExtra("extra_url");
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onBackPressed() {
		// Returns true when the WebView had history to step back through. False leaves the back
		// press to the caller.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	public void retryLoad() {

		// Without a network, only a toast is shown and the error layout stays. Otherwise the error
		// layout is hidden, the refresh layout is shown and the page is reloaded.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			ToastUtil.showToast(ZnkeApplication.getInstance(),"请检查网络");
		} else {
			errorLayout.setVisibility(View.GONE);
			swipeRefreshLayout.setVisibility(View.VISIBLE);
			webView.reload();
		}
	}
}
