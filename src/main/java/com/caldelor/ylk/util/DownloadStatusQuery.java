/*
 * Answers download-state questions for resource ids by scanning every row that the shared
 * DownloadController returns for one fixed query and matching its resouce_id column. getInstance
 * builds the controller and the query once, from the first Context passed. Every method afterwards
 * opens a new cursor, scans it linearly and closes it in finally. The two update methods write
 * status, reason, download id and local uri into SoftDto items, using 32 for installed packages,
 * 64 for no matching row and 128 for ids in the caller's map. The query methods return single
 * values or small arrays, with defaults when nothing matches.
 */
package com.caldelor.ylk.util;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.module.download.DownloadQuery;
import com.caldelor.ylk.presentation.model.dto.SoftDto;

import java.util.HashMap;
import java.util.List;

public class DownloadStatusQuery {

    public static final String TAG = LogUtil.makeTag(DownloadStatusQuery.class, true);

    /**
     * Created lazily in getInstance under double-checked locking.
     */
    private static volatile DownloadStatusQuery instance = null;

    /**
     * Static and shared by every call, and set only inside getInstance, so getInstance must run
     * before any query method.
     */
    private static DownloadController downloadProvider;
    private static DownloadQuery downloadQuery;

    private DownloadStatusQuery() {
    }

    public static DownloadStatusQuery getInstance(Context c) {

        if (instance == null) {
            synchronized (DownloadStatusQuery.class) {
                if (instance == null) {
                    instance = new DownloadStatusQuery();
                    // The first caller's Context supplies the content resolver and package name;
                    // Contexts passed on later calls are ignored.
                    downloadProvider = new DownloadController(c.getContentResolver(),
                            c.getPackageName());
                    downloadProvider.setAccessAllDownloads(true);
                    // Every method below reuses this one query, which keeps only rows visible in
                    // the downloads UI.
                    downloadQuery = new DownloadQuery().setOnlyIncludeVisibleInDownloadsUi(true);
                }
            }
        }
        return instance;
    }

    /**
     * 设置状态
     * 
     * @param c
     * @param arrayList
     * @param downloadIds
     */
    public void updateStatusList(Context c, List<SoftDto> arrayList, HashMap<String, Boolean> downloadIds) {

        // The start time feeds the elapsed-milliseconds debug log written after the cursor is
        // closed.
        long startTime = System.currentTimeMillis();
        int columnStatusIndex = 0;
        int columnReasonIndex = 0;
        int columnIdIndex = 0;
        int columnResouceIdIndex = 0;
        int columnUriIndex = 0;

        boolean queryable;
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);

            // A missing column throws here; the catch logs it and no item is updated.
            columnStatusIndex = cursor.getColumnIndexOrThrow("status");
            columnReasonIndex = cursor.getColumnIndexOrThrow("reason");
            columnIdIndex = cursor.getColumnIndexOrThrow("_id");
            columnResouceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");
            columnUriIndex = cursor.getColumnIndexOrThrow("local_uri");

            // Each item rescans the whole cursor, so 20 items against 50 download rows cost up to
            // 1000 row reads.
            for (SoftDto s : arrayList) {
                // An installed package takes precedence over any download row: it is marked 32 and
                // the cursor is not read for it.
                if (PackageUtil.isInstalled(c, s.getPackageName())) {
                    s.setStatus(32);
                    continue;
                }

                queryable = false;

                if (cursor != null && cursor.getCount() > 0) {
                    // Rewinds the cursor left at the previous item's match or end, so one cursor
                    // serves every item.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Only the first row whose resouce_id equals the item id is used; the
                        // break skips later rows with the same id.
                        if (s.getId().equals(cursor.getString(columnResouceIdIndex))) {
                            // Only the presence of the key in downloadIds is tested, not its
                            // Boolean value; a present key forces 128 over the row's own status.
                            if (downloadIds.containsKey(cursor.getString(columnResouceIdIndex))) {
                                s.setStatus(128);
                            } else {
                                s.setStatus(cursor.getInt(columnStatusIndex));
                            }
                            // Reason, download id and local uri are copied in both branches, so an
                            // item set to 128 still carries its download id.
                            s.setReason(cursor.getInt(columnReasonIndex));
                            s.setDownloadId(cursor.getLong(columnIdIndex));
                            s.setLocalUri(cursor.getString(columnUriIndex));
                            queryable = true;
                            break;
                        }
                        cursor.moveToNext();
                    }
                }

                // No matching row, or an empty cursor, resets the item to 64 with reason 0,
                // download id -1 and an empty uri, clearing values left by an earlier call.
                if (!queryable) {
                    s.setStatus(64);
                    s.setReason(0);
                    s.setDownloadId(-1);
                    s.setLocalUri("");
                }
            }
        } catch (Exception e) {
            // If anything throws midway, items already visited keep their new values and the rest
            // keep their old ones.
            LogUtil.e(TAG, "\u8bbe\u7f6e\u72b6\u6001\u51fa\u5f02\u5e38 : ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        long endTime = System.currentTimeMillis();

        LogUtil.d(TAG, "\u8bbe\u7f6e\u72b6\u6001\u8017\u65f6" + (endTime - startTime));
    }

    /**
     * 设置状态和下载进度
     * 
     * @param c
     * @param arrayList
     * @param downloadIds
     */
    public void updateStatusAndProgress(Context c, List<SoftDto> arrayList,
            HashMap<String, Boolean> downloadIds) {

        // Matches and defaults work as in updateStatusList, but a matched item also receives
        // total_size and bytes_so_far, while the not-found branch leaves its byte counts as they
        // were.
        long startTime = System.currentTimeMillis();
        int columnStatusIndex = 0;
        int columnReasonIndex = 0;
        int columnIdIndex = 0;
        int columnResouceIdIndex = 0;
        int columnUriIndex = 0;
        int columnTotalBytesIndex = 0;
        int columnBytesSoFarIndex = 0;

        boolean queryable;
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);

            columnStatusIndex = cursor.getColumnIndexOrThrow("status");
            columnReasonIndex = cursor.getColumnIndexOrThrow("reason");
            columnIdIndex = cursor.getColumnIndexOrThrow("_id");
            columnResouceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");
            columnUriIndex = cursor.getColumnIndexOrThrow("local_uri");
            columnBytesSoFarIndex = cursor
                    .getColumnIndexOrThrow("bytes_so_far");
            columnTotalBytesIndex = cursor.getColumnIndexOrThrow("total_size");

            for (SoftDto s : arrayList) {
                if (PackageUtil.isInstalled(c, s.getPackageName())) {
                    s.setStatus(32);
                    continue;
                }

                queryable = false;

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        if (s.getId().equals(cursor.getString(columnResouceIdIndex))) {
                            if (downloadIds.containsKey(cursor.getString(columnResouceIdIndex))) {
                                s.setStatus(128);
                            } else {
                                s.setStatus(cursor.getInt(columnStatusIndex));
                            }
                            s.setReason(cursor.getInt(columnReasonIndex));
                            s.setDownloadId(cursor.getLong(columnIdIndex));
                            s.setLocalUri(cursor.getString(columnUriIndex));
                            s.setTotalByte(cursor.getLong(columnTotalBytesIndex));
                            s.setDownloadByte(cursor.getLong(columnBytesSoFarIndex));
                            queryable = true;
                            break;
                        }
                        cursor.moveToNext();
                    }
                }

                if (!queryable) {
                    s.setStatus(64);
                    s.setReason(0);
                    s.setDownloadId(-1);
                    s.setLocalUri("");
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "\u8bbe\u7f6e\u72b6\u6001\u51fa\u5f02\u5e38 :", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        long endTime = System.currentTimeMillis();

        LogUtil.d(TAG, "\u8bbe\u7f6e\u72b6\u6001\u8017\u65f6" + (endTime - startTime));
    }

    /**
     * 查询记录数据库文件目录
     * 
     * @param c
     * @param id
     * @return 0:local uri,1:download id,2:media type
     */
    public Object[] queryFileInfo(Context c, String id) {
        long startTime = System.currentTimeMillis();
        int columnUriIndex = 0;
        int columnDownloadIdIndex = 0;
        int columnResourceIdIndex = 0;
        int columnMediaTypeIndex = 0;
        // Slots stay null when no row matches or the query fails, so callers must check each one;
        // slot 1 holds a boxed Long when set.
        Object[] temp = new Object[3];
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);
            columnDownloadIdIndex = cursor.getColumnIndexOrThrow("_id");
            columnResourceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");
            columnUriIndex = cursor.getColumnIndexOrThrow("local_uri");
            columnMediaTypeIndex = cursor.getColumnIndexOrThrow("media_type");
            if (cursor != null && cursor.getCount() > 0) {
                // A new cursor starts before the first row, so moveToNext visits row zero first,
                // and the first match ends the scan.
                while (cursor.moveToNext()) {
                    if (id.equals(cursor.getString(columnResourceIdIndex))) {
                        temp[0] = cursor.getString(columnUriIndex);
                        temp[1] = cursor.getLong(columnDownloadIdIndex);
                        temp[2] = cursor.getString(columnMediaTypeIndex);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "Exception :", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long endTime = System.currentTimeMillis();

        LogUtil.d(TAG, "\u67e5\u8be2\u5b89\u88c5\u6587\u4ef6\u76ee\u5f55\u8017\u65f6" + (endTime - startTime));
        return temp;
    }

    /**
     * 查询下载Id
     * 
     * @param c
     * @param id
     * @return
     */
    public long queryDownloadId(Context c, String id) {
        long startTime = System.currentTimeMillis();
        int columnDownloadIdIndex = 0;
        int columnResourceIdIndex = 0;
        // Stays 0 when nothing matches or the query fails, unlike the -1 the update methods store
        // for a missing download.
        long temp = 0;
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);
            columnDownloadIdIndex = cursor.getColumnIndexOrThrow("_id");
            columnResourceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    if (id.equals(cursor.getString(columnResourceIdIndex))) {
                        temp = cursor.getLong(columnDownloadIdIndex);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception :", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long endTime = System.currentTimeMillis();

        LogUtil.d(TAG, "\u67e5\u8be2\u4e0b\u8f7did\u8017\u65f6" + (endTime - startTime));

        return temp;
    }

    /**
     * 通过资源id查询uri
     * 
     * @param c
     * @param id
     * @return
     */
    public String queryUri(Context c, String id) {
        long startTime = System.currentTimeMillis();
        int columnUriIndex = 0;
        int columnResourceIdIndex = 0;
        String temp = null;
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);
            // Reads the uri2 column, not local_uri; the result stays null when no row matches.
            columnUriIndex = cursor.getColumnIndexOrThrow("uri2");
            columnResourceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    if (id.equals(cursor.getString(columnResourceIdIndex))) {
                        temp = cursor.getString(columnUriIndex);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception :", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long endTime = System.currentTimeMillis();

        LogUtil.d(TAG, "\u67e5\u8be2\u4e0b\u8f7did\u8017\u65f6" + (endTime - startTime));

        return temp;
    }

    /**
     * 查询失败原因和downloadId
     * 
     * @param context
     * @param id
     * @return 0:id(long),1:reason(int);
     */
    public Object[] queryReasonAndId(Context context, String id) {
        long startTime = System.currentTimeMillis();

        int columnReasonIndex = 0;
        int columnIdIndex = 0;
        int columnResouceIdIndex = 0;
        // Both stay 0 when no row matches, and they are returned boxed as a Long then an Integer.
        long temp = 0;
        int temp2 = 0;
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);

            columnReasonIndex = cursor.getColumnIndexOrThrow("reason");
            columnIdIndex = cursor.getColumnIndexOrThrow("_id");
            columnResouceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    if (id.equals(cursor.getString(columnResouceIdIndex))) {
                        temp = cursor.getLong(columnIdIndex);
                        temp2 = cursor.getInt(columnReasonIndex);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "queryReasonAndIdByUrl Exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long endTime = System.currentTimeMillis();

        LogUtil.d(TAG, "\u67e5\u8be2\u5931\u8d25\u539f\u56e0\u548cid\u8017\u65f6" + (endTime - startTime));

        return new Object[] {
                temp, temp2
        };
    }

    /**
     * 查询失败原因
     * 
     * @param context
     * @param id
     * @return
     */
    public int queryReason(Context context, String id) {
        long startTime = System.currentTimeMillis();

        int columnReasonIndex = 0;
        int columnResouceIdIndex = 0;
        int temp = 0;
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);

            columnReasonIndex = cursor.getColumnIndexOrThrow("reason");
            columnResouceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    if (id.equals(cursor.getString(columnResouceIdIndex))) {

                        // Without a break the scan continues, so with several rows for one id the
                        // reason of the last matching row is returned; 0 when none match.
                        temp = cursor.getInt(columnReasonIndex);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception :", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long endTime = System.currentTimeMillis();

        LogUtil.d(TAG, "\u67e5\u8be2\u5931\u8d25\u539f\u56e0\u8017\u65f6" + (endTime - startTime));

        return temp;
    }

    /**
     * Returns the status of the first row for resourceId, or 64 when the id is empty, no row
     * matches or the query fails.
     */
    public int queryStatus(String resourceId) {
        int columnStatusIndex = 0;
        int columnResouceIdIndex = 0;
        int temp = 64;
        if (TextUtils.isEmpty(resourceId)) {
            return temp;
        }
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);
            columnStatusIndex = cursor.getColumnIndexOrThrow("status");
            columnResouceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    if (resourceId.equals(cursor.getString(columnResouceIdIndex))) {
                        temp = cursor.getInt(columnStatusIndex);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception :", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return temp;
    }

    /**
     * Returns {Long download id, Integer reason, Integer status}, defaulting to {0L, 0, 64}.
     */
    public Object[] queryDownloadInfo(String resourceId, boolean finished) {
        Object[] result = new Object[] {
                0L, 0, 64
        };
        int columnStatusIndex = 0;
        int columnIdIndex = 0;
        int columnReasonIndex = 0;
        int columnResouceIdIndex = 0;
        Cursor cursor = null;
        try {
            cursor = downloadProvider.query(downloadQuery);
            columnIdIndex = cursor.getColumnIndexOrThrow("_id");
            columnResouceIdIndex = cursor.getColumnIndexOrThrow("resouce_id");
            columnReasonIndex = cursor.getColumnIndexOrThrow("reason");
            columnStatusIndex = cursor.getColumnIndexOrThrow("status");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    if (resourceId.equals(cursor.getString(columnResouceIdIndex))) {
                        result[0] = cursor.getLong(columnIdIndex);
                        result[1] = cursor.getInt(columnReasonIndex);
                        // finished replaces the row's status with 128 only for a matched row;
                        // without a match the status stays 64 whatever finished is.
                        if (finished) {
                            result[2] = 128;
                        } else {
                            result[2] = cursor.getInt(columnStatusIndex);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception :", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

}
