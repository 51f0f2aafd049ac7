/*
 * Shows one app's detail page: it loads the app and its comments through a SoftDetailPresenter,
 * fills in the header, screenshots and comment list, and keeps one action button in step with
 * install and download state. The subclass binds the view fields and then calls initViews.
 * initPresenter reads the intent, starts the load and sets up the download helpers, and the
 * presenter answers through the SoftDetailCallback methods. onSoftLoaded replaces the soft field,
 * requests comments and refreshes the button; onResume refreshes it again and, with the content
 * observer and the package receiver, keeps it current while the page is visible. A comment can be
 * posted only when it passes validation and the app's package is installed.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.widget.Toast;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadContract;
import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.SoftCommentDto;
import com.caldelor.ylk.presentation.model.dto.SoftCommentWithCountDto;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.model.dto.SoftImageDto;
import com.caldelor.ylk.presentation.softdetail.SoftDataSource;
import com.caldelor.ylk.presentation.softdetail.SoftDetailPresenter;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.SoftCommentAdapter;
import com.caldelor.ylk.presentation.view.adapter.SoftImageAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.presentation.view.widgets.HorizontalListView;
import com.caldelor.ylk.presentation.view.widgets.MyListView;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.DownloadActionHandler;
import com.caldelor.ylk.util.DownloadStatusQuery;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PackageUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.util.ArrayList;

public class AppDetailActivity extends BaseActivity implements SoftDetailCallback {
    /**
     * Id from the intent's "id" extra; it is passed to loadSoft, loadComments and the comment
     * post.
     */
    String softId;
    TextView appNameView;
    TextView downloadInfoView;
    NetworkImageView iconView;
    View divider;
    LinearLayout contentLayout;
    Button focusButton;
    Button actionButton;
    RelativeLayout emptyLayout;
    ScrollView scrollView;
    Button commentButton;
    LinearLayout loadingLayout;
    LinearLayout errorLayout;
    MyListView commentList;
    HorizontalListView screenshotList;
    TextView versionView;
    TextView categoryView;
    TextView languageView;
    TextView recommendView;
    RatingBar ratingBar;
    EditText commentInput;
    Toolbar toolbar;
    DownloadActionHandler downloadActionHandler;
    DownloadController downloadController;
    static final String TAG = LogUtil.makeLogTag(AppDetailActivity.class, true);
    private CustomDialog loadingDialog = null;
    SoftDataSource presenter;
    SoftCommentAdapter commentAdapter;
    /**
     * Starts as an empty SoftDto so the null checks in refreshActionButton and loadDownloadState
     * pass before any load; onSoftLoaded replaces it with the server's object, which may be null.
     */
    private SoftDto soft = new SoftDto();
    /**
     * Backing list of the screenshot adapter; getImageUrls reads it in display order.
     */
    private ArrayList<SoftImageDto> imageList = new ArrayList();
    /**
     * The same list is handed to the presenter and to the comment adapter, so a notify on the
     * adapter shows whatever the list holds.
     */
    ArrayList<SoftCommentDto> comments = new ArrayList();
    /**
     * Only the first page of up to 100 comments is requested.
     */
    int page = 1;
    int pageSize = 100;
    private ImageLoader imageLoader;
    private String packageName;
    /**
     * Rating sent with postComment; it stays 0 unless something assigns it.
     */
    int score;
    ContentObserver databaseObserver;
    private IntentFilter installingFilter;
    private IntentFilter downloadFilter;
    IntentFilter packageFilter;
    /**
     * True while an install is in progress; updateStatusButton then shows a disabled button
     * without querying download state.
     */
    boolean installing;
    Handler downloadHandler;
    /**
     * Static and set in initPresenter; updateStatusButton reads it, so initPresenter must have run
     * before the button is refreshed.
     */
    private static DownloadStatusQuery downloadStatusQuery;
    private PackageEventReceiver packageReceiver;
    private String deviceKey;
    private String deviceModel;
    private String osVersion;
    private InstallingReceiver installingReceiver;
    /**
     * Trimmed text stored by validateComment and sent by postComment.
     */
    private String commentText;

    /**
     * The observer and handler are built here because they take this; a no-argument Handler binds
     * to the looper of the thread that constructs the activity.
     */
    public AppDetailActivity() {
        this.databaseObserver = new DatabaseChangeObserver(this, new Handler());
        this.installingFilter = new IntentFilter();
        this.downloadFilter = new IntentFilter();
        this.packageFilter = new IntentFilter();
        this.downloadHandler = new Handler(new DownloadMessageHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filters are filled once; installingFilter is used right away and packageFilter on
        // every onResume.
        this.downloadFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        this.packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        this.packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package added and removed broadcasts carry a package: data URI, so without this scheme
        // the filter would match neither.
        this.packageFilter.addDataScheme("package");
        this.installingFilter.addAction("android.intent.action.INSTALLING");
        this.downloadActionHandler = new DownloadActionHandler(this, this.downloadHandler);
        this.installingReceiver = new InstallingReceiver(this);
        // This receiver lives from onCreate to onDestroy, unlike packageReceiver, which is tied to
        // onResume and onPause.
        this.registerReceiver(this.installingReceiver, this.installingFilter);
    }

    @Override
    public void initPresenter() {
        // With no extras, softId and packageName stay null and installing stays false; with
        // extras, a missing is_installing defaults to true.
        if (this.getIntent().getExtras() != null) {
            this.softId = this.getIntent().getStringExtra("id");
            this.packageName = this.getIntent().getStringExtra("packagename");
            this.installing = this.getIntent().getBooleanExtra("is_installing", true);
        }

        // The presenter gets this as both context and callback, plus the same soft and comments
        // objects the activity holds.
        this.presenter = new SoftDetailPresenter(this, this, this.soft, this.comments);
        this.loadingDialog = new CustomDialog(this);
        // The dialog stays up until a presenter callback calls hideLoading.
        this.loadingDialog.show();
        this.presenter.loadSoft(this.softId);
        this.imageLoader = VolleyManager.getInstance(this).getImageLoader();
        this.downloadController = new DownloadController(this.getContentResolver(), this.getPackageName());
        this.downloadController.setAccessAll(true);
        downloadStatusQuery = DownloadStatusQuery.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing true also reports changes to rows below the download content URI; the observer
        // is removed in onPause, so no updates arrive while the page is hidden.
        this.getContentResolver().registerContentObserver(DownloadContract.CONTENT_URI, true, this.databaseObserver);
        this.registerInstallReceiver();
        // The app may have been installed or removed, or its download may have changed, while the
        // page was hidden, so the button is rebuilt on every resume.
        this.refreshActionButton();
        this.loadDownloadState();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getContentResolver().unregisterContentObserver(this.databaseObserver);
        this.unregisterInstallReceiver();
    }

    public void hideLoading() {
        // Both onSoftLoaded and onCommentsLoaded call this, so the isShowing check keeps a second
        // call from dismissing an already closed dialog.
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

    }

    private void registerInstallReceiver() {
        // A new receiver is made on each resume and released in unregisterInstallReceiver, keeping
        // each registration paired with an onPause.
        this.packageReceiver = new PackageEventReceiver(this);
        this.registerReceiver(this.packageReceiver, this.packageFilter);
    }

    public void initViews() {
        // Device key and model are kept for postComment; osVersion is read here as well.
        this.deviceKey = DeviceUtil.getDeviceKey(this);
        this.deviceModel = DeviceUtil.getDeviceModel();
        this.osVersion = DeviceUtil.getOsVersion();
        // Pulls initial focus onto focusButton rather than onto another focusable view such as
        // commentInput.
        this.focusButton.setFocusable(true);
        this.focusButton.setFocusableInTouchMode(true);
        this.focusButton.requestFocus();
        this.setupToolbar();
        this.initAdapters();
        this.bindListeners();
    }

    private void initAdapters() {
        SoftImageAdapter imageAdapter = new SoftImageAdapter(this, this.imageList);
        this.screenshotList.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        this.commentAdapter = new SoftCommentAdapter(this, this.comments);
        this.commentList.setAdapter(this.commentAdapter);
    }

    private void bindListeners() {
        this.screenshotList.setOnItemClickListener(new PictureItemClickListener(this));
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    /**
     * Trims the input and stores it in commentText even when it fails. Empty text or more than 100
     * characters shows a toast and returns false: 100 characters pass and 101 do not.
     */
    public boolean validateComment() {
        boolean validate = false;
        this.commentText = this.commentInput.getText().toString().trim();
        if ("".equals(this.commentText)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.comment_empty, Toast.LENGTH_SHORT);
        } else if (this.commentText.length() > 100) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.comment_too_long, Toast.LENGTH_SHORT);
        } else {
            validate = true;
        }

        return validate;
    }

    public void submitComment() {
        // The app's package, taken from the intent, must be installed on this device before the
        // text is even validated.
        if (PackageUtil.isInstalled(this, this.packageName)) {
            if (this.validateComment()) {
                this.postComment();
            }
        } else {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.comment_need_install);
        }

    }

    public void postComment() {
        // Sends the id, text, rating and device fields; both listeners get this activity so they
        // can report back to it.
        ApiClient.getInstance(this).submitSoftComment(this.softId, this.commentText, this.score, this.deviceKey, DeviceUtil.getManufacturer(), this.deviceModel, new VolleyErrorListener(this), new CommentResponseListener(this));
    }

    public void refreshActionButton() {
        if (this.soft != null) {
            this.actionButton.setVisibility(View.VISIBLE);
            // The name, id, icon and package are stored under keyed tags and the download path as
            // the plain tag, so the button carries the app's data when it is passed to the
            // download handler.
            this.actionButton.setTag(R.id.tag_name, this.soft.getName());
            this.actionButton.setTag(R.id.tag_id, this.soft.getId());
            this.actionButton.setTag(R.id.tag_icon_path, this.soft.getIconPath());
            this.actionButton.setTag(R.id.tag_package_name, this.soft.getPackageName());
            this.actionButton.setTag(this.soft.getDownloadPath());
            this.updateButtonState();
        }

    }

    private void updateButtonState() {
        // An installed app always gets an enabled "打开" (Open) button, whatever its download state.
        if (PackageUtil.isInstalled(this, this.soft.getPackageName())) {
            this.actionButton.setText("打开");
            this.actionButton.setTextColor(this.getResources().getColor(R.color.app_item_text2));
            this.actionButton.setBackgroundResource(R.drawable.btn_discover_install_white);
            this.actionButton.setEnabled(true);
        } else {
            this.updateStatusButton();
        }

    }

    private void updateStatusButton() {
        // An install in progress wins over any download status and leaves the button disabled.
        if (this.installing) {
            this.actionButton.setEnabled(false);
            this.actionButton.setTextColor(this.getResources().getColor(R.color.app_item_text2));
            this.actionButton.setBackgroundResource(R.drawable.btn_discover_install_white);
            this.actionButton.setText("正在安装");
        } else {
            // Status follows DownloadManager codes and is checked in this order: successful, then
            // pending or running (1 and 2, the STATUS_PENDING and STATUS_RUNNING values), then
            // failed, then paused; anything else falls through to Download.
            int status = downloadStatusQuery.queryStatus(this.soft.getId());
            this.actionButton.setEnabled(true);
            int reason;
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // A finished download offers install ("免费安装").
                this.actionButton.setText("免费安装");
                this.actionButton.setTextColor(this.getResources().getColor(R.color.button_blue));
                this.actionButton.setBackgroundResource(R.drawable.btn_discover_install);
            } else if (status != 2 && status != 1) {
                if (status == DownloadManager.STATUS_FAILED) {
                    this.actionButton.setText("重试");
                    this.actionButton.setTextColor(this.getResources().getColor(R.color.button_blue));
                    this.actionButton.setBackgroundResource(R.drawable.btn_discover_install);
                } else if (status == DownloadManager.STATUS_PAUSED) {
                    reason = DownloadStatusQuery.getInstance(this).queryReason(this, this.soft.getId());
                    this.actionButton.setTextColor(this.getResources().getColor(R.color.button_blue));
                    this.actionButton.setBackgroundResource(R.drawable.btn_discover_install);
                    // Reason code 2 shows Retry ("重试"); any other pause reason shows Continue
                    // ("继续"). For example, paused with reason 2 gives Retry.
                    if (reason == 2) {
                        this.actionButton.setText("重试");
                    } else {
                        this.actionButton.setText("继续");
                    }
                } else {
                    // Any other status, including no download record at all, offers Download
                    // ("下载").
                    this.actionButton.setTextColor(this.getResources().getColor(R.color.button_blue));
                    this.actionButton.setBackgroundResource(R.drawable.btn_discover_install);
                    this.actionButton.setText("下载");
                }
            } else {
                // A pending or running download shows Pause ("暂停") on the white style.
                this.actionButton.setText("暂停");
                this.actionButton.setTextColor(this.getResources().getColor(R.color.app_item_text2));
                this.actionButton.setBackgroundResource(R.drawable.btn_discover_install_white);
            }
        }

    }

    /**
     * Copies download id, reason and status from queryDownloadInfo into button tags in that order;
     * when the query returns null nothing is copied and earlier tags stay.
     */
    public void loadDownloadState() {
        if (this.soft != null && !TextUtils.isEmpty(this.soft.getId())) {
            Object[] info = DownloadStatusQuery.getInstance(this).queryDownloadInfo(this.soft.getId(), this.installing);
            if (info != null) {
                this.actionButton.setTag(R.id.tag_download_id, info[0]);
                this.actionButton.setTag(R.id.tag_reason, info[1]);
                this.actionButton.setTag(R.id.tag_status, info[2]);
            }

            if (PackageUtil.isInstalled(this, this.soft.getPackageName())) {
                // An installed app gets the status tag 32, overriding whatever the query returned.
                this.actionButton.setTag(R.id.tag_status, 32);
            }
        }

    }

    private void setupToolbar() {
        this.toolbar.setTitle("详情");
        this.toolbar.setTitleTextColor(Color.WHITE);
        this.toolbar.setNavigationIcon(R.drawable.nav_back);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new FinishClickListener(this));
    }

    public void reload() {
        // loadingLayout doubles as the error panel shown by showError, so it is hidden before
        // retrying.
        this.loadingLayout.setVisibility(View.GONE);
        this.loadingDialog.show();
        this.presenter.loadSoft(this.softId);
    }

    private void bindDownloadClick() {
        // focusButton gets its click listener only once an app has been loaded.
        if (this.soft != null) {
            this.focusButton.setOnClickListener(new RefreshClickListener(this));
        }

    }

    /**
     * Initialises ShareSDK on each call (it is stopped in onDestroy) and opens a one-key share
     * dialog titled with the app name, with the share text followed by the download page address
     * and a logo image.
     */
    final void share() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        oks.setDialogMode();
        oks.setTitle(this.getString(R.string.app_name));
        oks.setTitleUrl("http://www.download.example/software_download.jsp");
        oks.setText(this.getResources().getString(R.string.share_text) + "http://www.download.example/software_download.jsp");
        oks.setImageUrl("http://www.download.example/download/logo.png");
        oks.setUrl("http://www.download.example/software_download.jsp");
        oks.setSite(this.getString(R.string.app_name));
        oks.setSiteUrl("http://www.download.example/software_download.jsp");
        oks.show(this);
    }

    @Override
    public void onSoftLoaded(SingleResult<SoftDto> data) {
        // soft may become null here; comments are still requested, and only the null checks below
        // keep the content hidden.
        this.soft = data.getData();
        this.presenter.loadComments(this.softId, this.page, this.pageSize);
        this.refreshActionButton();
        this.loadDownloadState();
        this.bindDownloadClick();
        if (this.soft != null) {
            this.showContent();
        }

        // The dialog is dismissed before the null return, so a missing app leaves no spinner and
        // no content.
        this.hideLoading();
        if (this.soft == null) {
            return;
        }
        this.appNameView.setText(this.soft.getName());
        this.downloadInfoView.setText(this.soft.getDownloadCnt() + "人安装  " + this.soft.getSize());
        this.iconView.setDefaultImageResId(R.drawable.shop_default_pic);
        this.iconView.setErrorImageResId(R.drawable.shop_default_pic);
        this.iconView.setImageUrl(this.soft.getIconPath(), this.imageLoader);
        this.categoryView.setText("软件类型    " + this.soft.getCategoryName());
        // Language code 1 shows Chinese ("中文") and every other value English ("英文").
        if (this.soft.getLang() == 1) {
            this.languageView.setText("语言类型    中文");
        } else {
            this.languageView.setText("语言类型    英文");
        }

        this.versionView.setText("最新版本    " + this.soft.getVersion());
        this.recommendView.setText(this.soft.getRecommend());
        // Screenshots are appended to the list the adapter already holds, and the adapter is then
        // told to redraw.
        this.imageList.addAll(this.soft.getImageList());
        ((SoftImageAdapter) this.screenshotList.getAdapter()).notifyDataSetChanged();
        // An app without screenshots hides the strip instead of showing an empty row.
        if (this.soft.getImageList().size() == 0) {
            this.screenshotList.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new list of screenshot URLs in display order; it is empty until onSoftLoaded fills
     * imageList.
     */
    public ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList();

        for(int i = 0; i < this.imageList.size(); ++i) {
            urls.add(this.imageList.get(i).getImageUrl());
        }

        return urls;
    }

    @Override
    public void onSoftError(VolleyError error) {
        // Swaps content for the error panel; the error itself is not shown.
        this.showError();
        this.hideLoading();
    }

    @Override
    public void onCommentsLoaded(SingleResult<SoftCommentWithCountDto> dto) {
        this.hideLoading();
        // The argument is not read: rows come from the shared comments list, so after focus goes
        // back to focusButton only the adapter is notified.
        this.focusButton.setFocusable(true);
        this.focusButton.requestFocus();
        this.focusButton.setFocusableInTouchMode(true);
        this.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; any message is shown as the empty-comments panel.
        this.hideLoading();
        this.showEmpty();
    }

    @Override
    public void onCommentError(VolleyError error) {
        this.hideLoading();
        this.showCommentError();
    }

    public void showError() {
        // Shows the panel that reload hides again before its retry.
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.GONE);
    }

    public void showCommentError() {
        // Hides the list and the empty panel so only the comment error is shown.
        this.commentList.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        this.loadingLayout.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        // Hides the list and the error panel so only the empty panel is shown.
        this.commentList.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    public void onCommentAdded() {
        // Passes the action button, with the tags set by refreshActionButton and
        // loadDownloadState, to the download handler.
        this.downloadActionHandler.onDownloadClick(this.actionButton);
    }

    private void unregisterInstallReceiver() {
        // Clearing the field after unregistering drops the receiver made in the matching onResume.
        this.unregisterReceiver(this.packageReceiver);
        this.packageReceiver = null;
    }

    @Override
    protected void onDestroy() {
        // ShareSDK is stopped before super.onDestroy, and the installing receiver from onCreate is
        // released after it.
        ShareSDK.stopSDK(this);
        super.onDestroy();
        this.unregisterReceiver(this.installingReceiver);
    }
}
