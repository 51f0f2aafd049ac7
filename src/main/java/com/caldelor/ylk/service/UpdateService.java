/*
 * Downloads an APK from the URL in the start intent into a ZD folder under the public Downloads
 * directory, with a custom progress notification. onHandleIntent reads the extras and builds and
 * checks the target path. It then calls showNotification before startDownload, because
 * downloadFile updates the notification and manager that showNotification creates. The outcome is
 * posted as a message to UpdateHandler. The handler reads appName, apkPath, notification,
 * notificationManager and pendingIntent from this service, which is why those fields are
 * package-private. All notifications share id 13172439.
 */
package com.caldelor.ylk.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.widget.RemoteViews;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.fragments.UShopFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends IntentService {

    private String updateUrl;
    String appName;
    String apkPath;

    //创建通知
    NotificationManager notificationManager;
    Notification notification;
    PendingIntent pendingIntent;

    private UpdateHandler handler;

    public UpdateService() {
        super("UpdateService");
    }

    @Override public void onCreate() {
        super.onCreate();
        // The handler is built here with no looper argument, so it binds to the thread running
        // onCreate. Its handleMessage therefore runs there, while onHandleIntent runs on the
        // IntentService worker thread.
        handler = new UpdateHandler(this);
    }

    @Override protected void onHandleIntent(Intent intent) {
        // The extras are read under the keys updateurl and app_name. A missing app_name gives a
        // file named null.apk.
        updateUrl = intent.getStringExtra("updateurl");
        appName = intent.getStringExtra("app_name");

        //目录
        File destDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS), "ZD");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File apkFile = new File(destDir, appName + ".apk");
        // If app_name contains path segments such as ../, the canonical file can land outside
        // destDir. The intent is then dropped before any notification is shown or download is
        // started.
        if (!isInDirectory(destDir, apkFile)) {
            return;
        }
        apkPath = apkFile.getAbsolutePath();

        showNotification();

        startDownload();
    }

    /**
     * A separator is appended so that a sibling folder sharing the prefix fails the check. For
     * example, with dir .../ZD the prefix is .../ZD/, so .../ZDx/a.apk returns false. An
     * IOException from canonicalization also returns false.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    //开始下载
    private void startDownload() {
        // One message is obtained before the try so that either branch can send it. A download
        // that returns zero bytes sends no message at all.
        Message msg = handler.obtainMessage();
        try {
            long downloadSize = downloadFile(updateUrl, apkPath);
            if (downloadSize > 0) {
                msg.what = 2;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // The partly written file is deleted before the failure is reported, so the handler
            // never sees a truncated APK.
            deleteApkFile();
            e.printStackTrace();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    //显示通知栏
    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int icon = R.drawable.nav_icon;// 通知图标
        CharSequence tickerText = appName + "开始下载更新";// 状态栏显示的通知文本提示
        long when = System.currentTimeMillis();// 通知产生的时间，会在通知信息里显示

        notification = new Notification(icon, tickerText, when);// 创建Notification对象

        notification.contentView = new RemoteViews(getPackageName(),
            R.layout.dj_layout_notification);// 自定义Notification视图
        // The bar is set to 1 of 100 while the text reads 0%. The last argument must stay false
        // for the progress value to show.
        notification.contentView.setTextViewText(com.caldelor.ylk.R.id.notification_percent, "0%");
        notification.contentView.setProgressBar(com.caldelor.ylk.R.id.notification_progress, 100, 1,
            false);

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Tapping the notification opens the app's own launch activity. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing pending intent with request code 0.
        pendingIntent = PendingIntent.getActivity(this, 0, launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent; //将此通知与pendingIntent关联起来
        notificationManager.notify(13172439, notification); // 发出通知
    }


    private long downloadFile(String url, String filePath) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        // The value is -1 when the length header is absent. In that case the percentage below is
        // negative, so after the first chunk the bar stays at 5%.
        int contentLength = conn.getContentLength();
        int responseCode = conn.getResponseCode();

        InputStream is = null;
        FileOutputStream fos = null;
        try {
        // Only 404 is rejected here. Other error statuses surface as the IOException that
        // getInputStream throws.
        if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new Exception("zhao jing could not find the file");
        }
        is = conn.getInputStream();
        // The parent directory is recreated by cutting apkPath after its last slash. When
        // startDownload calls this, filePath equals apkPath.
        String tmpPath = apkPath.substring(0, apkPath.lastIndexOf("/") + 1);
        File file = new File(tmpPath);
        file.mkdirs();
        fos = new FileOutputStream(filePath, false);

        byte[] buffer = new byte[1024];
        int len;
        long downloadSize = 0;
        len = is.read(buffer);
        int rate = 0;
        while (len != -1) {

            fos.write(buffer, 0, len);
            downloadSize += len;

            // The first chunk always moves rate to 5. After that, rate rises by 5 each time the
            // real percentage is at least 5 points ahead of it. Example: with a 1,000,000-byte
            // body, the bar reads 5% after 1024 bytes and 10% once 100,000 bytes are in.
            // downloadSize is a long, so multiplying by 100 does not overflow.
            if (rate == 0 || ((downloadSize * 100) / contentLength) - 5 >= rate) {
                rate += 5;
                //最后一个参数indeterminate必须为false，否则无效
                notification.contentView.setTextViewText(com.caldelor.ylk.R.id.notification_percent,
                    rate + "%");
                notification.contentView.setProgressBar(com.caldelor.ylk.R.id.notification_progress, 100,
                    rate, false);
                notificationManager.notify(13172439, notification);
            }
            len = is.read(buffer);

        }
        return downloadSize;
        } finally {
            if (fos != null) {
                fos.close();
            }
            if (is != null) {
                is.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }


    //删除下载文件
    public void deleteApkFile() {
        // This uses apkPath as set by onHandleIntent, so it must run after that path is assigned.
        File apkfile = new File(apkPath);
        if (apkfile.exists()) {
            apkfile.delete();
        }
    }

}
