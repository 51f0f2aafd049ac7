/*
 * Lists recommended apps fetched from the router configuration and lets the user download or retry
 * the selected ones. onCreate builds the two receivers and their filters. onResume registers a
 * download content observer and both receivers, then refreshes statuses, and onPause unregisters
 * the same three, so the two methods must stay balanced. Status refreshes from the observer, the
 * receivers and onResume all go through reloadSoftList. That method asks DownloadStatusQuery to
 * update softList using installingMap, then posts message 1 so the adapter redraws on the
 * handler's thread. installSelected turns the adapter's selected row indexes into per-app actions,
 * then returns RESULT_OK and closes.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadContract;
import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.module.api.RouterConfigLoader;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.EssentialSoftAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.DownloadStatusQuery;
import com.caldelor.ylk.util.DownloadTaskLauncher;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PackageUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class EssentialSoftActivity extends BaseActivity {
    public static final String TAG = LogUtil.getTag(EssentialSoftActivity.class, true);

    Toolbar toolbar;

    ListView listView;

    Button installButton;

    EssentialSoftAdapter listAdapter;

    private CustomDialog loadingDialog;

    private PackageChangeReceiver packageReceiver;

    private InstallingStateReceiver installingReceiver;

    public final int listType = 1;

    private ArrayList<SoftDto> softList = new ArrayList<SoftDto>();

    private IntentFilter packageFilter = new IntentFilter();

    private IntentFilter installingFilter = new IntentFilter();

    /**
     * Keyed by resource id. InstallingStateReceiver adds an id with true while an install is
     * reported and removes it when the install ends, and reloadSoftList passes the map to the
     * status query.
     */
    HashMap<String, Boolean> installingMap = new HashMap<String, Boolean>();

    /**
     * The Handler is created while the activity is constructed, so onChange runs on that thread.
     */
    ContentObserver dataObserver = new SoftDataObserver(this, new Handler());

    /**
     * The same handler is also given to the list adapter in setupListView.
     */
    private Handler handler = new android.os.Handler(new EssentialMessageHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new CustomDialog(this);
        packageReceiver = new PackageChangeReceiver(this);
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // not match them.
        packageFilter.addDataScheme("package");

        installingReceiver = new InstallingStateReceiver(this);
        installingFilter.addAction("android.intent.action.INSTALLING");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info(TAG, "应用首页注册了监听");
        // With notifyForDescendants true, a change to any URI under DownloadContract.CONTENT_URI
        // triggers a reload.
        getContentResolver().registerContentObserver(DownloadContract.CONTENT_URI, true, dataObserver);
        registerReceiver(packageReceiver, packageFilter);
        registerReceiver(installingReceiver, installingFilter);
        // Picks up status changes made while paused. It returns at once while softList is still
        // empty.
        reloadSoftList();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        LogUtil.info(TAG, "应用首页取消注册了监听");
        super.onPause();
        // Must mirror onResume exactly, because unregisterReceiver throws IllegalArgumentException
        // for a receiver that is not registered.
        getContentResolver().unregisterContentObserver(dataObserver);
        unregisterReceiver(packageReceiver);
        unregisterReceiver(installingReceiver);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataObserver = null;
        packageReceiver = null;
        softList.clear();
        // reloadSoftList checks for null, so a late callback after this point returns instead of
        // dereferencing the list.
        softList = null;
    }

    /**
     * Does nothing for a null or empty list. Otherwise it refreshes each row's status, then queues
     * message 1 for the redraw.
     */
    public void reloadSoftList() {
        if (softList == null || softList.size() == 0) {
            return;
        }
        DownloadStatusQuery.getInstance(this).updateStatusList(this, softList, installingMap);
        // Posting message 1 instead of notifying the adapter directly moves the redraw onto the
        // handler's thread and queue.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void initPresenter() {

    }

    public void initViews() {
        setupToolbar();
        setupListView();
        // Shown before the synchronous load, which closes it when done.
        loadingDialog.show();
        loadRouteData();
    }

    public void setupToolbar() {
        toolbar.setTitle("装机必备");
        toolbar.setTitleTextColor(getResources().getColor(
                android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.setNavigationOnClickListener(new EssentialBackClickListener(this));
    }

    public void setupListView() {
        // The adapter is built around softList itself, and onRouteDataLoaded later passes the same
        // list again through setSofts.
        listAdapter = new EssentialSoftAdapter(this, softList, handler);
        listView.setAdapter(listAdapter);
    }

    public void loadRouteData() {
        // The soft list is fetched only when checkVendorAt accepts the current network host.
        // Otherwise null is passed on, and onRouteDataLoaded treats null as empty. The fetch runs
        // synchronously on the calling thread.
        if (RouterConfigLoader.getInstance().checkVendorAt(NetworkUtil.getHost(this))) {
            ArrayList<SoftDto> soft = RouterConfigLoader.getInstance().fetchSoftList(this);
            this.onRouteDataLoaded(soft);
        } else {
            LogUtil.info(TAG, "非智能路由");
            this.onRouteDataLoaded(null);
        }
    }

    public void onRouteDataLoaded(ArrayList<SoftDto> soft) {
        // An empty or null result closes the loading dialog and returns before touching the install
        // button.
        if (soft == null || soft.size() == 0) {
            LogUtil.info(TAG, "智能路由数据为空");
            loadingDialog.dismiss();
            return;
        }
        // Appends to whatever softList already holds rather than replacing it.
        softList.addAll(soft);
        if (softList.isEmpty()) {
            installButton.setVisibility(View.GONE);
        } else {
            installButton.setVisibility(View.VISIBLE);
        }
        // Statuses are refreshed before the adapter gets the list. After that the dialog is closed
        // and the adapter redrawn.
        reloadSoftList();
        if (listAdapter != null) {
            listAdapter.setSofts(softList);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getSelectedPositions gives comma-separated row indexes into softList; for example, "0,2" selects
     * the first and third rows.
     */
    public void installSelected() {
        // The empty check must come first: an empty string splits into one empty element, and
        // Integer.valueOf("") would then throw NumberFormatException.
        if (TextUtils.isEmpty(listAdapter.getSelectedPositions())) {
            Toast.makeText(ZnkeApplication.getInstance(), "请先选中要下载的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        String selectedPositions = listAdapter.getSelectedPositions();
        String[] indexes = selectedPositions.split("[,]");
        // split never returns null. A selection of only commas, such as ",", splits to an empty
        // array and is caught here.
        if (indexes == null || indexes.length == 0) {
            Toast.makeText(ZnkeApplication.getInstance(), "请先选中要下载的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] ids = new String[indexes.length];
        int i = 0;
        for (String index : indexes) {
            ids[i++] = softList.get(Integer.valueOf(index)).getId();
        }
        installByIndexes(indexes);
    }

    /**
     * Acts on each selected row by its status. Status 64 starts a new download record, and
     * STATUS_FAILED retries the existing download. STATUS_SUCCESSFUL retries only when the package
     * is not installed and the file cannot be opened, and rows in any other status are skipped.
     * Each index must be a decimal row number within softList. After the loop the activity sets
     * RESULT_OK and finishes, even if nothing was started.
     */
    public void installByIndexes(String[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            // Rows holding null are skipped.
            if (softList == null || softList.get(Integer.valueOf(indexes[i])) == null) {
                continue;
            }
            int status = softList.get(Integer.valueOf(indexes[i])).getStatus();
            String id = softList.get(Integer.valueOf(indexes[i])).getId();
            if (status == 64) {
                // The router-relative path is turned into a full URL by buildDownloadUrl before
                // the record is started.
                String downloadUrl = buildDownloadUrl(softList.get(Integer.valueOf(indexes[i])).getRDownloadPath());
                String iconUrl = softList.get(Integer.valueOf(indexes[i])).getIconPath();
                DownloadTaskLauncher.startDownloadRecord(this, softList.get(Integer.valueOf(indexes[i])).getName(), downloadUrl, iconUrl, id,
                        1, softList.get(Integer.valueOf(indexes[i])).getPackageName(),
                        softList.get(Integer.valueOf(indexes[i])).getSignature(),
                        softList.get(Integer.valueOf(indexes[i]))
                                .getDownloadPath());
            } else if (status == DownloadManager.STATUS_FAILED) {
                long downloadId = softList.get(Integer.valueOf(indexes[i])).getDownloadId();
                // A stored downloadId of 0 is replaced by one looked up by the app id before
                // retrying.
                if (downloadId == 0) {
                    downloadId = DownloadStatusQuery.getInstance(this).queryDownloadId(this, id);
                }
                // A new controller with retry enabled is created for each retried row.
                DownloadController controller = new DownloadController(getContentResolver(), getPackageName());
                controller.setRetryEnabled(true);
                controller.retry(downloadId);
            } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = softList.get(Integer.valueOf(indexes[i])).getLocalUri();
                // An installed package, or a downloaded file that can be opened, needs no action.
                if (PackageUtil.isInstalled(this, softList.get(Integer.valueOf(indexes[i])).getPackageName()) || listAdapter.canOpenFile(localUri)) {
                    continue;
                } else {
                    long downloadId = softList.get(Integer.valueOf(indexes[i])).getDownloadId();
                    if (downloadId == 0) {
                        downloadId = DownloadStatusQuery.getInstance(this).queryDownloadId(this, id);
                    }
                    DownloadController controller = new DownloadController(getContentResolver(), getPackageName());
                    controller.setRetryEnabled(true);
                    controller.retry(downloadId);
                }
            }
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    public String buildDownloadUrl(String rDownload) {
        String host = NetworkUtil.getHost(this);
        String url = "http://" + host + ":8300/dj/" + rDownload;
        return url;
    }
}
