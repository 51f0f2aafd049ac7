/*
 * Builds the download list screen. initPresenter creates a download controller, and initViews uses
 * it, so initPresenter must run first. initViews sets up the back toolbar, queries the downloads
 * marked visible in a downloads UI, and binds the resulting cursor to a list adapter. The cursor
 * stays open for the adapter's whole life and is closed only in onDestroy.
 */
package com.caldelor.ylk.presentation.view.activities.download;

import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.module.download.DownloadQuery;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.DownloadAdapter;

import java.util.HashMap;

/**
 * Download management: every download of the app store with its progress and an action button
 * (pause, continue, retry, install, open). The list follows the download table as it changes.
 */
public class DownLoadManagement extends BaseActivity {

    Toolbar toolbar;
    ListView downloadList;
    View emptyView;
    DownloadController downloadController;
    private Cursor cursor;

    @Override
    public void initPresenter() {
        downloadController = new DownloadController(getContentResolver(), getPackageName());
        downloadController.setAccessAllDownloads(true);
    }

    public void initViews() {
        toolbar.setTitle("下载管理");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        cursor = downloadController.query(new DownloadQuery().setOnlyIncludeVisibleInDownloadsUi(true));
        downloadList.setAdapter(new DownloadAdapter(this, cursor, downloadController, new HashMap<String, Boolean>()));
        // The list shows emptyView whenever the adapter reports no rows.
        downloadList.setEmptyView(emptyView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cursor is null if initViews never ran, so this check skips the close in that case.
        if (cursor != null) {
            cursor.close();
        }
    }
}
