/*
 * Binds the rows of a DownloadManager query cursor to download list items and routes the actions
 * taken on them. bindItem reads each row's columns and fills in the title, icon, progress and
 * status text, then picks the button's label and style. The label choice goes through the
 * statusTextRes and actionTextRes fields, which all rows share; bindItem writes them directly or
 * through updateStatusResources, then reads them back. Button clicks reach DownloadActionListener,
 * which calls the controller or openOrInstall. openOrInstall either launches the installed package
 * or checks the downloaded file and starts an InstallTask, and its failure dialog leads on to
 * deleteDownload or to cancellation.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.datareport.DataReportDao;
import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.presentation.view.widgets.DownloadItem;
import com.caldelor.ylk.presentation.view.widgets.NumberProgressBar;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PackageUtil;
import com.caldelor.ylk.util.SystemStateUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * CursorAdapter backing the ListView containing all downloads.
 */
public class DownloadAdapter extends CursorAdapter {

    private static final String TAG = LogUtil.getTag(DownloadAdapter.class, true);

    /**
     * Column indexes are looked up once here and reused for every row read through the cursor
     * field.
     */
    private final int idColumn;
    private final int titleColumn;
    private final int statusColumn;
    final int reasonColumn;
    private final int totalSizeColumn;
    private final int bytesSoFarColumn;
    private final int localUriColumn;
    private final int descriptionColumn;
    private final int packageColumn;
    private final int resourceIdColumn;

    /**
     * Resource ids for the status text and button label of the row being bound, written during
     * bindItem and read back later in the same call.
     */
    private int statusTextRes;
    private int actionTextRes;


    Context context;
    /**
     * bindItem and containsId read through this field rather than through the bindView parameter.
     * It holds the same Cursor passed to the super constructor, which CursorAdapter moves to the
     * bound row before calling bindView.
     */
    Cursor cursor;
    /**
     * Handed to each InstallTask this adapter starts.
     */
    ToastHandler handler;
    DownloadController downloadController;
    private Resources resources;
    private ImageLoader imageLoader;
    private NetworkImageView imageView;
    /**
     * Keyed by resource id; a true value marks a successful download whose row shows as downloaded
     * with its button disabled. The constructor replaces this empty map with the caller's map.
     */
    private HashMap<String, Boolean> downloadFlags = new HashMap<String, Boolean>();

    private DataReportDao reporter;


    public DownloadAdapter(Context context, Cursor cursor, DownloadController downloadController, HashMap<String, Boolean> downloadFlags) {
        // Passing true asks CursorAdapter to requery when the cursor's content changes, so updated
        // download rows refresh the list.
        super(context, cursor, true);
        this.context = context;
        this.handler = new ToastHandler(this.context);
        this.cursor = cursor;
        this.downloadController = downloadController;

        this.resources = context.getResources();
        this.imageLoader = VolleyManager.getInstance(context).getImageLoader();
        idColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
        titleColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE);
        statusColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
        reasonColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON);
        totalSizeColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        bytesSoFarColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        localUriColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
        descriptionColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION);
        // Besides the standard DownloadManager columns, the cursor must carry "package" and
        // "resouce_id"; otherwise getColumnIndexOrThrow throws IllegalArgumentException and no
        // adapter is built.
        packageColumn = cursor.getColumnIndexOrThrow("package");
        resourceIdColumn = cursor.getColumnIndexOrThrow("resouce_id");
        this.downloadFlags = downloadFlags;
    }

    public View createItemView() {
        // The layout's root must be a DownloadItem or the cast throws ClassCastException; bindItem
        // leaves any other view unbound.
        return (DownloadItem) View.inflate(context, R.layout.sub_activity_downloads_item, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cursor argument is ignored; bindItem reads from the cursor field, which the
        // framework has already moved to this row.
        bindItem(view);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return createItemView();
    }


    public void bindItem(View view) {
        if (view instanceof DownloadItem) {
            long id = cursor.getLong(idColumn);
            ((DownloadItem) view).setDownloadId(id);
            // A null or empty title falls back to the unspecified-title string.
            String title = TextUtils.isEmpty(cursor.getString(titleColumn)) ? resources.getString(R.string.ltIntentUnSpecified) : cursor.getString(titleColumn);
            int status = cursor.getInt(statusColumn);
            String localUri = cursor.getString(localUriColumn);
            long size = cursor.getLong(totalSizeColumn);
            long cur = cursor.getLong(bytesSoFarColumn);
            String description = cursor.getString(descriptionColumn);
            String packageName = cursor.getString(packageColumn);
            String resourceId = cursor.getString(resourceIdColumn);

            setTextOfView(view, R.id.d_download_name, title);

            imageView = (NetworkImageView) view.findViewById(R.id.d_download_image);
            imageView.setDefaultImageResId(R.drawable.ph_application);
            imageView.setErrorImageResId(R.drawable.ph_application);
            // The description column carries the icon URL for the Volley loader, and the
            // placeholder shows both while loading and on error.
            imageView.setImageUrl(description, imageLoader);

            // For example, 500,000 of 2,000,000 bytes gives 25; the bar is filled in for every
            // status, even when it is hidden below.
            int progress = computeProgress(size, cur);
            NumberProgressBar progressBar = (NumberProgressBar) view.findViewById(R.id.number_progress_bar);
            progressBar.setProgress(progress);

            // Successful and failed are the two terminal statuses, so the bar only appears while a
            // download can still make progress.
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                progressBar.setVisibility(View.GONE);

            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            Button button = (Button) view.findViewById(R.id.d_download_action);

            // A successful download whose resource id maps to true in downloadFlags shows as
            // downloaded, with the already-cancel label and a disabled button. A successful
            // download with no flag entry, and every other status, gets an enabled button and
            // labels from updateStatusResources.
            if (status == DownloadManager.STATUS_SUCCESSFUL){
                if (downloadFlags.containsKey(resourceId)) {
                    if (downloadFlags.get(resourceId) == true) {
                        statusTextRes = R.string.ltDownloadsDownloaded;
                        actionTextRes = R.string.ltDownloadsAlready_Cancel;
                        button.setEnabled(false);
                    }
                }else{
                    button.setEnabled(true);
                    updateStatusResources(status, id, packageName, localUri);
                }
            }else{
                button.setEnabled(true);
                updateStatusResources(status, id, packageName, localUri);
            }

            setTextOfView(view, R.id.d_download_status, resources.getString(statusTextRes));
            // Each bind installs a new listener holding this row's status, reason, id, file URI,
            // package and resource id, replacing the listener left by the row this view showed
            // before.
            button.setOnClickListener(new DownloadActionListener(this, status, cursor.getInt(reasonColumn), id, localUri, packageName, resourceId));

            // Green text on the paused background goes to active downloads and to successful rows
            // labelled already-installed or already-cancel. Every other case, including a
            // not-yet-installed package, gets white text on the cancel background.
            if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
                button.setTextColor(context.getResources().getColor(R.color.main_green));
                button.setBackgroundResource(R.drawable.downloadbutton_paused);
            } else if ((status == DownloadManager.STATUS_SUCCESSFUL && actionTextRes == R.string.ltDownloadsAlready_Install)
                    || (status == DownloadManager.STATUS_SUCCESSFUL && actionTextRes == R.string.ltDownloadsAlready_Cancel)) {
                button.setTextColor(context.getResources().getColor(R.color.main_green));
                button.setBackgroundResource(R.drawable.downloadbutton_paused);
            } else {
                button.setTextColor(context.getResources().getColor(R.color.main_white));
                button.setBackgroundResource(R.drawable.download_cancel_bg);
            }
            button.setText(actionTextRes);
        }
    }

    /**
     * A total of -1 means the size is not known yet, which gives 0. Otherwise the percentage uses
     * integer division on longs. For example, 399 of 400 bytes gives 39900 / 400 = 99, and
     * multiplying in long keeps large byte counts from overflowing int.
     */
    public int computeProgress(long total, long cur) {
        if (total == -1) {
            return 0;
        }
        return (int) ((cur * 100) / total);
    }

    /**
     * Update member variables depending on status of download, and underlying
     * Cursor.
     */
    private void updateStatusResources(int status, long id, String packageName, String localUri) {
        switch (status) {
            case DownloadManager.STATUS_PENDING:
                statusTextRes = R.string.ltDownloadsDownloading;
                actionTextRes = R.string.ltDownloadsDownload_Pause;
                break;
            case DownloadManager.STATUS_PAUSED:
                // The status text and the action label check two different reasons.
                // PAUSED_QUEUED_FOR_WIFI gives the network-wait text with the continue label,
                // PAUSED_WAITING_FOR_NETWORK gives the paused text with the restart label, and any
                // other reason gives paused with continue.
                int reason = cursor.getInt(reasonColumn);
                if (reason == DownloadManager.PAUSED_QUEUED_FOR_WIFI) {
                    statusTextRes = R.string.ltDownloadsNetworkWait;
                } else {
                    statusTextRes = R.string.ltDownloadsPaused;
                }
                if (reason == DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                    actionTextRes = R.string.ltDownloadsRestart;
                }else{
                    actionTextRes = R.string.ltDownloadsContinue;
                }
                break;

            case DownloadManager.STATUS_RUNNING:
                statusTextRes = R.string.ltDownloadsDownloading;
                actionTextRes = R.string.ltDownloadsDownload_Pause;
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                statusTextRes = R.string.ltDownloadsDownloaded;
                // A missing package name is looked up in DataReportDao by download id. The lookup
                // only chooses the label here and is not kept anywhere.
                if (TextUtils.isEmpty(packageName)) {
                    DataReportDao reporter = new DataReportDao(context);
                    packageName = reporter.getPackageNameById(id);
                }
                if (PackageUtil.isInstalled(context, packageName)) {
                    actionTextRes = R.string.ltDownloadsAlready_Install;
                } else {
                    // not installed yet
                    actionTextRes = R.string.label_install;
                    statusTextRes = R.string.status_not_installed;
                }
                break;

            case DownloadManager.STATUS_FAILED:
                statusTextRes = R.string.ltDownloadsDownloadFailed;
                actionTextRes = R.string.ltDownloadsRestart;
                break;

            default:
                // Any value outside the five DownloadManager statuses aborts binding of the row
                // with IllegalStateException.
                throw new IllegalStateException("Unknown status: " + cursor.getInt(statusColumn));
        }
    }

    /**
     * Creates a listener for when the user chooses to remove the download.
     */
    private DialogInterface.OnClickListener createRemoveListener(final long id) {
        return new RemoveDownloadListener(this, id);
    }

    /**
     * Resolves the package name from the argument or from DataReportDao. If the package is
     * installed, it starts the package's launch intent; otherwise it checks that the downloaded
     * file can be opened, verifies its hash when the record requires it, and starts an
     * InstallTask. An unknown package, a missing launch intent or an unreadable file each open the
     * failure dialog.
     */
    void openOrInstall(String localUri, long id, String packageName, String resourceId) {
        if (TextUtils.isEmpty(packageName)) {
            DataReportDao reporter = new DataReportDao(context);
            packageName = reporter.getPackageNameById(id);
            if (TextUtils.isEmpty(packageName)) {
                LogUtil.logWarning(TAG, "打开/安装应用失败，包名不存在");
                showFailureDialog(id, context.getString(R.string.down_install_err));
                return;
            }
        }

        if (PackageUtil.isInstalled(context, packageName)) {
            // 启动已安装应用程序
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null for a package with no launchable activity,
            // and that case is handled like an install error.
            if (intent == null) {
                showFailureDialog(id, context.getString(R.string.down_install_err));
                return;
            }
            context.startActivity(intent);
        } else {
            Uri downUri = Uri.parse(localUri);
            // 打开文件
            try {
                // The descriptor is opened and closed at once only to check that the content
                // resolver can read the file. A missing file cancels the download without a
                // dialog, while any other IOException opens the failure dialog.
                context.getContentResolver().openFileDescriptor(downUri, "r").close();
            } catch (FileNotFoundException e) {
                // if the file doesn't exist, cancel the download
                LogUtil.logError(TAG, "Failed to open download " + id, e);
                downloadController.cancelDownload(id);
                return;
            } catch (IOException e) {
                LogUtil.logError(TAG, "Failed to open download " + id, e);
                showFailureDialog(id, context.getString(R.string.down_install_err));
                return;
            }

            // 安装
            // 需要校验的应用先校验文件，校验通过才安装；其余应用直接安装
            boolean isTypeOne = getReporter().isInstallTypeOne(id);
            String filePath = getReporter().getRecordNameById(id);
            boolean isNext = true;
            if (isTypeOne) {
                isNext = SystemStateUtil.verifyFileHash(context, localUri, filePath);
            }
            if (isNext) {
                // The task receives the resource id, the file path taken from the URI and the URI
                // itself, plus the handler that shows its toast.
                new InstallTask(this, handler).execute(resourceId, downUri.getPath(), downUri);
            }
        }
    }

    /**
     * Returns the reporter field when it is set; otherwise it builds a new DataReportDao on the
     * adapter's context.
     */
    private DataReportDao getReporter() {
        if (reporter == null) {
            return new DataReportDao(context);
        }
        return reporter;
    }

    /**
     * The retry button, placed in the negative slot, leads to deleteDownload with deleteFile true.
     * The cancel button, in the positive slot, cancels the download through
     * RemoveDownloadListener.
     */
    private void showFailureDialog(long id, String failureMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.daccess_failure)
                .setMessage(failureMessage)
                .setNegativeButton(R.string.dialog_positive_retry,
                        createRetryListener(id, true))
                .setPositiveButton(R.string.dialog_cancel,
                        createRemoveListener(id));
        builder.show();
    }

    /**
     * Creates a listener that removes the download when the negative button is chosen.
     */
    private DialogInterface.OnClickListener createRetryListener(final long id, final boolean deleteFile) {
        return new RetryDownloadListener(this, id, deleteFile);
    }

    /**
     * Removes the download; its file is deleted as requested only when the
     * download is complete and lies on external storage.
     */
    final void deleteDownload(final long id, boolean deleteFile) {
        if (containsId(id)) {
            String fileUri;
            int status = cursor.getInt(statusColumn);
            boolean isCompleted = (status == DownloadManager.STATUS_SUCCESSFUL
                    || status == DownloadManager.STATUS_FAILED);

            fileUri = cursor.getString(localUriColumn);
            if (isCompleted && fileUri != null
                    && Uri.parse(fileUri).getPath().startsWith(Environment.getExternalStorageDirectory().getPath())) {
                downloadController.removeDownload(deleteFile, id);
                return;
            }
        }
        downloadController.removeDownloads(new long[]{id});
    }

    private boolean containsId(long id) {
        // This is a linear scan from the first row. On a match the cursor stays on that row; with
        // no match it ends after the last row, and an empty cursor returns false at once.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if (cursor.getLong(idColumn) == id) {
                return true;
            }
            cursor.moveToNext();
        }
        return false;
    }

    /**
     * Set the text of the specified TextView.
     */
    private void setTextOfView(View parent, int viewId, String text) {
        ((TextView) parent.findViewById(viewId)).setText(text);
    }

}
