/*
 * Shows a paged, pull-to-refresh list of apps and keeps each entry's download and install state
 * current. Loading starts in onCreate through SoftListPresenter, which is built over the shared
 * apps list. Its callbacks onResourceLoaded and onResourceError only post message codes 1 or 2 to
 * uiHandler, refreshInstallStatus posts 3, and AppListMessageHandler acts on them. The views come
 * from a subclass that fills the layout fields and then calls setupViews, so view-using methods
 * need that step to have run first. Receivers and the download observer are registered and
 * unregistered in matching lifecycle pairs.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.RouterConfigLoader;
import com.caldelor.ylk.module.download.DownloadContract;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.activityresult.BackPressCallback;
import com.caldelor.ylk.presentation.model.dto.ResourceListDto;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.softdetail.SoftListPresenter;
import com.caldelor.ylk.presentation.softdetail.SoftListView;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.MainActivityBase;
import com.caldelor.ylk.presentation.view.activities.app.ResourceListCallback;
import com.caldelor.ylk.presentation.view.activities.download.DownLoadManagement_;
import com.caldelor.ylk.presentation.view.adapter.SoftAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.DownloadActionHandler;
import com.caldelor.ylk.util.DownloadStatusQuery;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

/*
*应用列表
 */
@SuppressWarnings("deprecation")
public class AppListFragment extends Fragment implements BackPressCallback, ResourceListCallback{

	/**
	 * Shares uiHandler and is also passed to SoftAdapter in setupAdapter.
	 */
	DownloadActionHandler helper;

	RelativeLayout contentLayout;

	LinearLayout errorLayout;

	Button reloadButton;

	PullToRefreshListView pullToRefreshList;

	ListView listView;
	SoftAdapter adapter;
    /**
     * Created in onCreate over the same apps list that the adapter later shows.
     */
    SoftListView loader;

    MainActivityBase host;
    
	private View headerView;
	private View footerView;
	 
	/**
	 * Page index starting at 1, sent with pageSize to loadSoftList. hasMorePages multiplies the
	 * two.
	 */
	int currentPage = 1;
	int pageSize = 20;
	/**
	 * Stays 0 until the first non-empty response, so hasMorePages returns false before then.
	 */
	private int totalCount = 0;
	/**
	 * Only the value 2 is tested here, in onLoadError, where it steps currentPage back by one.
	 */
	int loadMode = 1;
	/**
	 * Guards addFooterView so the end-of-list footer is added only once. clearList resets it.
	 */
	boolean footerAdded;
	
	private AppListInstallReceiver installingReceiver;
	private AppListPackageReceiver packageReceiver;
	private IntentFilter packageFilter = new IntentFilter();
	private IntentFilter installingFilter = new IntentFilter();
	
	PopupWindow popupWindow;
	private Button refreshButton;
    private Button filterButton;
    private Button sortButton;
	private Button downloadButton;
    private Button popupButton;
	private RelativeLayout headerBanner;
	RelativeLayout rootHeaderLayout;
	
    private CustomDialog loadingDialog = null;

    
	ArrayList<SoftDto> apps = new ArrayList<SoftDto>();
	/**
	 * Resource ids reported by the INSTALLING broadcast, passed to DownloadStatusQuery on each
	 * status update.
	 */
	private HashMap<String, Boolean> installingIds = new HashMap<String, Boolean>();
	
	/**
	 * A Handler built without a Looper binds to the looper of the thread that constructs the
	 * fragment. The codes 1, 2 and 3 posted below go through AppListMessageHandler.
	 */
	private Handler uiHandler = new Handler(new AppListMessageHandler(this));
    public static final String logTag =  LogUtil.makeTag(AppListFragment.class, true);

    ContentObserver downloadObserver = new AppListObserver(this, new Handler());
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The host must be a MainActivityBase or this cast throws. It also routes back presses
        // here through setAppListBackHandler.
        host = (MainActivityBase) getActivity();
        host.setAppListBackHandler(this);
        helper = new DownloadActionHandler(getActivity(), uiHandler);
		loadingDialog = new CustomDialog(getActivity());
        loader = new SoftListPresenter(getActivity(), this, apps);
        // The first page is requested before any view exists. Results arrive later through
        // onResourceLoaded or onResourceError.
        loader.loadSoftList(currentPage, pageSize);
		loadingDialog.show();
		
        packageReceiver = new AppListPackageReceiver(this);
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry package: data URIs, so without this scheme the filter would
        // match none of them.
        packageFilter.addDataScheme("package");
        
        installingReceiver = new AppListInstallReceiver(this);
        installingFilter.addAction("android.intent.action.INSTALLING");
        // This receiver lives from onCreate to onDestroy. The package receiver and download
        // observer live only between onResume and onPause.
        host.registerReceiver(installingReceiver, installingFilter);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Returns null, and AppListFragment_ inflates the layout when it receives null from here.
        return null;

    }
	
	 @Override
	 public void onResume() {
		super.onResume();
        LogUtil.log(logTag, "应用列表页注册了监听");
		// Passing true also delivers changes to URIs below CONTENT_URI.
		host.getContentResolver().registerContentObserver(DownloadContract.CONTENT_URI, true, downloadObserver);
		host.registerReceiver(packageReceiver, packageFilter);
		// Install state can change while the fragment is paused, so the list is re-checked on
		// every resume.
		refreshInstallStatus();
	 }
	 
	 @Override
	public void onPause() {
		 super.onPause();
		 LogUtil.log(logTag, "应用列表取消注册了监听");
		 host.getContentResolver().unregisterContentObserver(downloadObserver);
		 host.unregisterReceiver(packageReceiver);
	}
	
    public void dismissLoadingDialog()
    {
        // The isShowing check makes repeated calls do nothing.
        if(loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    //配置界面视图
    public void setupViews(){
    	// Order matters. listView must be found before the header and adapter use it. The header
    	// creates the buttons that bindListeners wires. The header is also added before
    	// setAdapter, as older ListView versions require.
    	findListView();
    	addHeaderView();
		bindListeners();
    	setupAdapter();
    	bindItemClick();
    }

	final void showSortPopup()
    {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.l_popup_app_listview, contentLayout,
				false);
		popupButton = (Button) view.findViewById(R.id.popup_button_accessibility);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		LayoutParams layoutparams = getActivity().getWindow().getAttributes();
		// Dims the whole activity window to half opacity while the popup shows.
		layoutparams.alpha = 0.5F;
		getActivity().getWindow().setAttributes(layoutparams);
		// A background drawable lets the focusable popup close on an outside touch or back press.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.showAtLocation(sortButton, Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new AppListDismissListener(this));
		popupButton.setOnClickListener(new AppListAccessibilityClick(this));
    }
	
	//item点击相应事件
	public void bindItemClick(){
		listView.setOnItemClickListener(new AppListItemClick(this));
	}

    /**
     * Example: with one header, 20 apps and the footer, getCount is 22, so only positions 1 to 20
     * are data rows.
     */
    public boolean isDataPosition(int i)
    {
        return i >= listView.getHeaderViewsCount() && isBeforeFooter(i);
    }

    public boolean isBeforeFooter(int i)
    {
        return i < listView.getCount() - listView.getFooterViewsCount();
    }

    public void findListView()
    {
        listView = (ListView)pullToRefreshList.getRefreshableView();
    }

	//打开下载管理界面
    public void openDownloadManager()
    {
		Intent intent = new Intent();
		intent.setClass(getActivity(), DownLoadManagement_.class);
		startActivity(intent);
    }
    
    public void addHeaderView(){
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.l_fragment_app_list_header, listView,
				false);
    	refreshButton = (Button) headerView.findViewById(R.id.btn_refresh);
        filterButton = (Button) headerView.findViewById(R.id.btn_filter);
        headerBanner = (RelativeLayout) headerView.findViewById(R.id.ll_header);
        rootHeaderLayout = (RelativeLayout) headerView.findViewById(R.id.pc_header);
        sortButton = (Button) headerView.findViewById(R.id.btn_sort);
        downloadButton = (Button) headerView.findViewById(R.id.btn_download);
        sortButton.setOnClickListener(new AppListRefreshClick(this));
        downloadButton.setOnClickListener(new AppListHideHeaderClick(this));
		// Added as not selectable, so taps on the header are not reported as item clicks.
		listView.addHeaderView(headerView, null, false);
    }

    public void addFooterView()
    {
        if(!footerAdded)
        {
				footerView = LayoutInflater.from(getActivity()).inflate(R.layout.l_list_end_item, listView, false);
            listView.addFooterView(footerView);
            footerAdded = true;
        }
    }

    public void setupAdapter()
    {
        adapter = new SoftAdapter(getActivity(), apps, helper);
        listView.setAdapter(adapter);
    }

    /**
     * Example: on page 1 with pageSize 20 and totalCount 45, 20 is below 45, so both pull
     * directions stay on. On page 3, 60 is not below 45, so the end footer appears and only
     * pull-from-start remains.
     */
    public void updateRefreshMode()
    {
        if(!hasMorePages())
        {
            addFooterView();
            pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }
        
            pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
            return;
    }

    public void showErrorView()
    {
        pullToRefreshList.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示应用列表
     */
    public void showListView()
    {
        pullToRefreshList.setVisibility(View.VISIBLE);
        updateHeaderVisibility();
        listView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * The footer is removed and the flag cleared so that a later last page can add the footer
     * again.
     */
    public void clearList()
    {
        apps.clear();
        adapter.notifyDataSetChanged();
        listView.removeFooterView(footerView);
        footerAdded = false;
    }

    /**
     * Stops the pull animation, makes the list visible and redraws the rows. Only then does it
     * choose the footer and refresh mode from totalCount.
     */
    public void onDataLoaded()
    {
        stopRefreshing();
        showListView();
        adapter.notifyDataSetChanged();
        updateRefreshMode();
    	dismissLoadingDialog();
    }

    public void onLoadError(VolleyError exception)
    {
        stopRefreshing();
        // In loadMode 2, currentPage is stepped back by one before the error is handled. In other
        // modes it is left as is.
        if(loadMode == 2)
            currentPage --;
        handleLoadError(exception);
    	dismissLoadingDialog();
    }

    /**
     * With no apps, the router check chooses between the list and the error view. With apps
     * already listed, they stay and only a toast reports the failure.
     */
    public void handleLoadError(VolleyError exception)
    {
        if(apps.isEmpty())
        {
            showContentOrError(exception);
            return;
        }
        else
        {
            showListView();
            showToastMessage();
            return;
        }
    }

    public void showContentOrError(VolleyError volleyerror)
    {
        // A router that passes checkVendorAt gets the list view, even if it is empty, instead of
        // the error layout after a failed load.
        if(RouterConfigLoader.getInstance().checkVendorAt(NetworkUtil.getRouterInfo(getActivity())))
            showContent();
        else
            showErrorView();
    }

    public void showContent()
    {
        showListView();
    }

    public void stopRefreshing()
    {
        if(pullToRefreshList.isRefreshing())
            pullToRefreshList.onRefreshComplete();
    }
	
	//判断是否还有更多的应用
	public boolean hasMorePages(){
        // Example: page 2 with pageSize 20 covers 40 entries, so a totalCount of 40 returns false.
        return currentPage * pageSize < totalCount;
    }

    public void bindListeners()
    {
        pullToRefreshList.setOnRefreshListener(new AppListPullRefreshListener(this));
        refreshButton.setOnClickListener(new AppListMustClick(this));
        filterButton.setOnClickListener(new AppListUninstallClick(this));
        host.setActivityResultListener(new AppListActivityResultListener(this));
    }

    public void onInstallFinished(int requestCode, int resultCode, Intent intent)
    {
        // Only RESULT_OK for request 101 shows the dialog.
        if(resultCode == Activity.RESULT_OK && requestCode == 101)
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(host);
            builder.setTitle("\u5B8C\u6210\u88C5\u673A\u4EFB\u52A1");
            builder.setMessage("\u60A8\u5DF2\u4E0B\u8F7D\u9009\u4E2D\u5E94\u7528,\u662F\u5426\u524D\u5F80\u4E0B\u8F7D\u5217\u8868\u67E5\u770B").setPositiveButton("\u786E\u5B9A", new AppListUninstallConfirm(this)).setNegativeButton("\u53D6\u6D88", null);
            // Not cancelable, so the user has to choose one of the two buttons.
            builder.setCancelable(false);
            builder.show();
        }
    }

	public void updateHeaderVisibility()
			{
					if(RouterConfigLoader.getInstance().isSupportedRouter(NetworkUtil.getRouterInfo(getActivity())))
						setHeaderVisible(true);
					else
						setHeaderVisible(false);
               
			}

	@Override
	public void onResourceLoaded(SingleResult<ResourceListDto> response) {
		// A null response or data, or a missing or empty app list, posts code 2 with no error
		// object. This is the same code onResourceError sends with its error.
		if (response != null && response.getData() != null) {
            ResourceListDto responseResult = response.getData();
            
            if (responseResult == null || responseResult.getAppList() == null || responseResult.getAppList().size() == 0) {
                Message msg = Message.obtain(uiHandler, 2);
                uiHandler.sendMessage(msg);
                return;
            }          
            
            // Status and progress are filled in on the new entries, using installingIds, before
            // they are added through the presenter.
            DownloadStatusQuery.getInstance(host).updateStatusAndProgress(host, responseResult.getAppList(), installingIds);
            
            loader.addSoftList(responseResult.getAppList());

            // totalCount is taken from the server's count only after a non-empty page, and message
            // 1 carries the whole response.
            totalCount = responseResult.getCount();          
            
            Message msg = Message.obtain(uiHandler, 1, response);
            uiHandler.sendMessage(msg);
        }
        else {
            Message msg = Message.obtain(uiHandler, 2);
            uiHandler.sendMessage(msg);
        }
		
	}

	@Override
	public void onResourceError(VolleyError volleyerror) {
        Message msg = Message.obtain(uiHandler, 2, volleyerror);
        uiHandler.sendMessage(msg);
	}
	
	public void startLoading(){
		// Reloads currentPage rather than page 1. The error layout is hidden first so that only
		// the loading dialog shows.
		errorLayout.setVisibility(View.GONE);
		loader.loadSoftList(currentPage, pageSize);
		loadingDialog.show();
	}

    public void refreshInstallStatus()
    {
        // Re-derives status for every loaded app from the download data and installingIds, then
        // posts message 3 to uiHandler.
        DownloadStatusQuery.getInstance(host).updateStatusAndProgress(host, apps, installingIds);
        uiHandler.sendEmptyMessage(3);
    }

	@Override
	public boolean onBackPressed() {
		// Returns true, consuming the press, only when it closed a showing loading dialog;
		// otherwise it returns false.
		boolean result = false;
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
			result = true;
		}
		return result;
	}
	
	public void updateInstallingState(Intent intent)
    {
        String resourceId = intent.getStringExtra("RESOURCE_ID");
        boolean installing = intent.getBooleanExtra("INSTALLING", false);
        // A missing INSTALLING extra reads as false and removes the id. Putting the same id twice
        // keeps a single entry.
        if(installing)
            installingIds.put(resourceId, Boolean.valueOf(true));
        else
        if(installingIds.containsKey(resourceId))
            installingIds.remove(resourceId);
    }

    public void showToastMessage()
    {
        Toast.makeText(ZnkeApplication.getInstance(), host.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		host.unregisterReceiver(installingReceiver);
	}
	
    public void setHeaderVisible(boolean flag)
    {
    	if(flag){
    		headerBanner.setVisibility(View.VISIBLE);
    	}else{
    		headerBanner.setVisibility(View.GONE);
    	}
        // The root header is only ever shown here, never hidden. Showing it needs the
        // isrootheadview preference (true when unset) and a rooted device.
        if (PreferenceUtil.getBoolean(getActivity(), "isrootheadview", true) && DeviceUtil.isRooted())
        	rootHeaderLayout.setVisibility(View.VISIBLE);
    }
}
