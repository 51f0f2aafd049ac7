package com.caldelor.ylk.module.download;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * A download to enqueue with DownloadController. Without a destination the file goes to
 * Downloads/ZD/, named after the last segment of its URL.
 */
public class DownloadRequest {

    private final Uri uri;
    private File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ZD");
    private String fileName;
    private CharSequence title;
    private CharSequence description;
    private String appPackage;
    private String resourceId;
    private String externalUri;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    /** A sub path ending in "/" names a folder; the file then takes its name from the URL. */
    public DownloadRequest setDestinationInExternalPublicDir(String dirType, String subPath) {
        File file = new File(Environment.getExternalStoragePublicDirectory(dirType), subPath);
        folder = subPath.endsWith("/") ? file : file.getParentFile();
        fileName = subPath.endsWith("/") ? null : file.getName();
        return this;
    }

    public DownloadRequest setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /** The app passes the icon URL here; the downloads screen loads it from "description". */
    public DownloadRequest setDescription(CharSequence description) {
        this.description = description;
        return this;
    }

    /** The package of the app being downloaded: column "package". */
    public DownloadRequest setAppPackage(String appPackage) {
        this.appPackage = appPackage;
        return this;
    }

    /** The store resource id: column "resouce_id". */
    public DownloadRequest setResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /** The external download URL: column "uri2". */
    public DownloadRequest setExternalUri(String externalUri) {
        this.externalUri = externalUri;
        return this;
    }

    /** Reserves the file (a taken name gets a number in front) and fills a new row. */
    ContentValues toContentValues(String ownerPackage) {
        String name = fileName != null ? fileName : uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        folder.mkdirs();
        File file = new File(folder, name);
        try {
            for (int i = 1; !file.createNewFile(); i++) {
                file = new File(folder, i + "-" + name);
            }
        } catch (IOException e) {
            // The download thread cannot open the file either and marks the row failed.
        }
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_URI, uri.toString());
        values.put(DownloadContract.COLUMN_URI2, externalUri);
        values.put(DownloadManager.COLUMN_TITLE, title == null ? null : title.toString());
        values.put(DownloadManager.COLUMN_DESCRIPTION, description == null ? null : description.toString());
        values.put(DownloadContract.COLUMN_PACKAGE, appPackage);
        values.put(DownloadContract.COLUMN_RESOURCE_ID, resourceId);
        values.put(DownloadContract.COLUMN_OWNER, ownerPackage);
        values.put(DownloadContract.COLUMN_DATA, file.getAbsolutePath());
        values.put(DownloadManager.COLUMN_LOCAL_URI, Uri.fromFile(file).toString());
        // The app downloads nothing but APKs.
        values.put(DownloadManager.COLUMN_MEDIA_TYPE, "application/vnd.android.package-archive");
        return values;
    }
}
