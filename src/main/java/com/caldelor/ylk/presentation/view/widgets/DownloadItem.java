package com.caldelor.ylk.presentation.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Row of the download list; remembers the id of the download it shows.
 */
public class DownloadItem extends RelativeLayout {

    private long downloadId;

    public DownloadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public long getDownloadId() {
        return downloadId;
    }
}
